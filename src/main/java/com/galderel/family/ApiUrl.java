package com.galderel.family;

/**
 * Backend addresses. The base is a setting (System property family.api) and ends with '/', as the
 * API paths have no leading slash. Callers read both the fields and the getters.
 */
public class ApiUrl {
    public static String baseUrl = System.getProperty("family.api", "http://127.0.0.1:18418/");
    public static String userReadHtml = baseUrl + "page/user-agreement.html";
    public static String pageAgreement = baseUrl + "page/privacy.html";

    public static String getUserReadHtml() {
        return userReadHtml;
    }

    public static String getPageAgreement() {
        return pageAgreement;
    }
}
