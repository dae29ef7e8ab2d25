/*
 * Holds one user's account, contact and location data as a plain mutable object with no behaviour
 * beyond field access. It can be built in one call through the 24-argument constructor, or built
 * empty and filled through setters. Each getter returns exactly what was last stored, with no
 * checks, copies or derived values. Location is kept twice, as five numeric ids and five names.
 * The two sets are independent, so callers must update them together.
 */
package com.example.nyapp.classes;

public class User {
    /**
     * Declared long, unlike the int Id and User_Id fields of UserAddressBean, so narrowing this
     * value to match those would lose anything above Integer.MAX_VALUE.
     */
    private long Id;
    private String User_Name;
    private String Area_Name;
    private String User_Pwd;
    private String Mobile;
    private String Head_Img;
    private String Permit_Type;
    private String Purchasing_State;
    /**
     * Numeric ids for five location levels; after the no-arg constructor all read 0, which cannot
     * be told apart from a real id of 0.
     */
    private int Province_Id;
    private int City_Id;
    private int County_Id;
    private int Town_Id;
    private int Village_Id;

    /**
     * Names for the same five levels as the ids above; nothing here keeps the two in step, so
     * setProvince_Id leaves Province_Name unchanged.
     */
    private String Province_Name;
    private String City_Name;
    private String County_Name;
    private String Town_Name;
    private String Village_Name;
    /**
     * These three flags are Strings rather than booleans, so they may hold null or any text, and
     * tests against them must compare strings; nothing here parses them.
     */
    private String Is_SignInviter;
    private String Is_InvitedInfo;
    private String IsTrial;
    private String Nick_Name;
    private String Email;
    /**
     * Stored as an int with no range check; an empty User reports 0.
     */
    private int Sex;

    /**
     * Arguments are positional and most are String or int, so a swapped pair such as city_Name and
     * county_Name still compiles and silently lands in the wrong field. Keep each call in this
     * parameter order, which differs from the getter order below: area_Name comes third and
     * user_Pwd fourth.
     */
    public User(long id, String user_Name, String area_Name, String user_Pwd, String mobile, String head_Img, String permit_Type, String purchasing_State, int province_Id, int city_Id, int county_Id, int town_Id, int village_Id, String province_Name, String city_Name, String county_Name, String town_Name, String village_Name, String is_SignInviter, String is_InvitedInfo, String isTrial, String nick_Name, String email, int sex) {
        Id = id;
        User_Name = user_Name;
        Area_Name = area_Name;
        User_Pwd = user_Pwd;
        Mobile = mobile;
        Head_Img = head_Img;
        Permit_Type = permit_Type;
        Purchasing_State = purchasing_State;
        Province_Id = province_Id;
        City_Id = city_Id;
        County_Id = county_Id;
        Town_Id = town_Id;
        Village_Id = village_Id;
        Province_Name = province_Name;
        City_Name = city_Name;
        County_Name = county_Name;
        Town_Name = town_Name;
        Village_Name = village_Name;
        Is_SignInviter = is_SignInviter;
        Is_InvitedInfo = is_InvitedInfo;
        IsTrial = isTrial;
        Nick_Name = nick_Name;
        Email = email;
        Sex = sex;
    }
    /**
     * Leaves every reference field null and every number 0, for callers that fill the object
     * through setters.
     */
    public User() {
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public String getUser_Pwd() {
        return User_Pwd;
    }

    public void setUser_Pwd(String user_Pwd) {
        User_Pwd = user_Pwd;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNick_Name() {
        return Nick_Name;
    }

    public void setNick_Name(String nick_Name) {
        Nick_Name = nick_Name;
    }

    public String getHead_Img() {
        return Head_Img;
    }

    public void setHead_Img(String head_Img) {
        Head_Img = head_Img;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPermit_Type() {
        return Permit_Type;
    }

    public void setPermit_Type(String permit_Type) {
        Permit_Type = permit_Type;
    }

    public int getProvince_Id() {
        return Province_Id;
    }

    public void setProvince_Id(int province_Id) {
        Province_Id = province_Id;
    }

    public int getCity_Id() {
        return City_Id;
    }

    public void setCity_Id(int city_Id) {
        City_Id = city_Id;
    }

    public int getCounty_Id() {
        return County_Id;
    }

    public void setCounty_Id(int county_Id) {
        County_Id = county_Id;
    }

    public int getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(int town_Id) {
        Town_Id = town_Id;
    }

    public int getVillage_Id() {
        return Village_Id;
    }

    public void setVillage_Id(int village_Id) {
        Village_Id = village_Id;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public void setArea_Name(String area_Name) {
        Area_Name = area_Name;
    }

    public String getPurchasing_State() {
        return Purchasing_State;
    }

    public void setPurchasing_State(String purchasing_State) {
        Purchasing_State = purchasing_State;
    }

    public String getProvince_Name() {
        return Province_Name;
    }

    public void setProvince_Name(String province_Name) {
        Province_Name = province_Name;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String city_Name) {
        City_Name = city_Name;
    }

    public String getCounty_Name() {
        return County_Name;
    }

    public void setCounty_Name(String county_Name) {
        County_Name = county_Name;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String town_Name) {
        Town_Name = town_Name;
    }

    public String getVillage_Name() {
        return Village_Name;
    }

    public void setVillage_Name(String village_Name) {
        Village_Name = village_Name;
    }

    public String getIs_SignInviter() {
        return Is_SignInviter;
    }

    public void setIs_SignInviter(String is_SignInviter) {
        Is_SignInviter = is_SignInviter;
    }

    public String getIs_InvitedInfo() {
        return Is_InvitedInfo;
    }

    public void setIs_InvitedInfo(String is_InvitedInfo) {
        Is_InvitedInfo = is_InvitedInfo;
    }

    public String getIsTrial() {
        return IsTrial;
    }

    /**
     * Stores the string as given, including null; it is not normalised to any fixed set of values.
     */
    public void setIsTrial(String isTrial) {
        IsTrial = isTrial;
    }
}
