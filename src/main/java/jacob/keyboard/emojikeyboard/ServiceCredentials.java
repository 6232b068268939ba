/*
 * Exposes two mutable public static strings, an email and a password.
 */
package jacob.keyboard.emojikeyboard;

public class ServiceCredentials {
    public static String email="service@vendor.example",password="<PASSWORD>";
}
