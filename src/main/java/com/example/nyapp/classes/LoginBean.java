/*
 * Bundles a User object in Data with a result flag, a message and two further strings, each set
 * and read unchanged through its own accessor pair.
 */
package com.example.nyapp.classes;

public class LoginBean {

    private User Data;
    private boolean Result;
    private String Message;
    private String Sign;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; it is null when never
     * set.
     */
    private String IsSeckillPro;

    public User getData() {
        return Data;
    }

    public void setData(User Data) {
        this.Data = Data;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public void setIsSeckillPro(String IsSeckillPro) {
        this.IsSeckillPro = IsSeckillPro;
    }
}
