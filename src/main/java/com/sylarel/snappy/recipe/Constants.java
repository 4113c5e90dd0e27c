/*
 * Holds static, changeable strings for the user's name, id and email, two page identifiers, an app
 * id, a profile image key and the web service base URL, which other code reads directly.
 */
package com.sylarel.snappy.recipe;

public class Constants {
    public static String user_name= "dummy";
    public static String user_id= "user@mail.example";
    public static String user_email= "user@mail.example";
    public static String pageIdentifier = "user@mail.example";
    public static String folderPageIdentifier = "user@mail.example";
    public static String app_id = "YOUR_APP_ID";
    public static String profile_image = "profileImage";
    public static String base_url = "https://cdn.example/webservices/";
}
