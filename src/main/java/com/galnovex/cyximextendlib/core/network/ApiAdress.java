/*
 * Holds a mutable static base URL, which initIMBaseUrl overwrites for the whole process.
 */
package com.galnovex.cyximextendlib.core.network;

public class ApiAdress {
    public static  String BASE_URL = "https://dms-uat.example";



    public static void initIMBaseUrl(String baseUrl){
        BASE_URL = baseUrl;
    }
}
