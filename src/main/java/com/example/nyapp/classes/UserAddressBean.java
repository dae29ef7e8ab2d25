/*
 * Holds one delivery address record for a user: the five-level location as paired ids and names,
 * the receiver's name, phone and street address, a post code, a state number, a default marker and
 * an added date. Only the no-arg constructor exists, so an instance starts with nulls, zeros and
 * false. It is then filled field by field through setters, which store values unchanged.
 */
package com.example.nyapp.classes;

public class UserAddressBean {

    private int Id;
    /**
     * Refers to the owning user by int, while User.getId returns long, so matching the two widens
     * this value.
     */
    private int User_Id;
    private int Province_Id;
    private String Province_Name;
    private int City_Id;
    private String City_Name;
    private int County_Id;
    private String County_Name;
    private int Town_Id;
    private String Town_Name;
    /**
     * Village-level id and name; as with the other levels, the id and name are set separately and
     * never checked against each other.
     */
    private int Vallage_Id;
    private String Vallage_Name;
    private String Receive_Address;
    private String Receive_Name;
    private String Receive_Phone;
    private String Post_Code;
    /**
     * A bare int with no named constants; an unset record reads 0.
     */
    private int State;
    /**
     * Setting this true does not clear it on any other UserAddressBean; each instance holds its
     * own flag alone.
     */
    private boolean Is_Default;
    /**
     * Kept as text, so no date format is enforced or parsed here.
     */
    private String Add_Date;

    public UserAddressBean() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(int user_Id) {
        User_Id = user_Id;
    }

    public int getProvince_Id() {
        return Province_Id;
    }

    public void setProvince_Id(int province_Id) {
        Province_Id = province_Id;
    }

    public String getProvince_Name() {
        return Province_Name;
    }

    public void setProvince_Name(String province_Name) {
        Province_Name = province_Name;
    }

    public int getCity_Id() {
        return City_Id;
    }

    public void setCity_Id(int city_Id) {
        City_Id = city_Id;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String city_Name) {
        City_Name = city_Name;
    }

    public int getCounty_Id() {
        return County_Id;
    }

    public void setCounty_Id(int county_Id) {
        County_Id = county_Id;
    }

    public String getCounty_Name() {
        return County_Name;
    }

    public void setCounty_Name(String county_Name) {
        County_Name = county_Name;
    }

    public int getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(int town_Id) {
        Town_Id = town_Id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String town_Name) {
        Town_Name = town_Name;
    }

    public int getVallage_Id() {
        return Vallage_Id;
    }

    public void setVallage_Id(int vallage_Id) {
        Vallage_Id = vallage_Id;
    }

    public String getVallage_Name() {
        return Vallage_Name;
    }

    public void setVallage_Name(String vallage_Name) {
        Vallage_Name = vallage_Name;
    }

    public String getReceive_Address() {
        return Receive_Address;
    }

    public void setReceive_Address(String receive_Address) {
        Receive_Address = receive_Address;
    }

    public String getReceive_Name() {
        return Receive_Name;
    }

    public void setReceive_Name(String receive_Name) {
        Receive_Name = receive_Name;
    }

    public String getReceive_Phone() {
        return Receive_Phone;
    }

    public void setReceive_Phone(String receive_Phone) {
        Receive_Phone = receive_Phone;
    }

    public String getPost_Code() {
        return Post_Code;
    }

    public void setPost_Code(String post_Code) {
        Post_Code = post_Code;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Boolean getters take the is prefix, which gives the doubled name isIs_Default.
     */
    public boolean isIs_Default() {
        return Is_Default;
    }

    public void setIs_Default(boolean is_Default) {
        Is_Default = is_Default;
    }

    public String getAdd_Date() {
        return Add_Date;
    }

    public void setAdd_Date(String add_Date) {
        Add_Date = add_Date;
    }
}
