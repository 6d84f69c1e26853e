/*
 * Holds a user name, password and AAI domain in static fields, so one set of values is shared by
 * the whole process until a setter replaces it.
 */
package isvu.util.aai.wrapper;

public class AAIConnectionProperties {

   private static String user, pwd , aaiDc;

   public static void setUser( String newUser )
    { user = newUser; }

   public static void setPwd( String newPwd )
    { pwd = newPwd; }

   public static void setAaiDc( String newAaiDc )
    { aaiDc = newAaiDc; }

   public static String getUser() { return user; }
   public static String getPwd() { return pwd; }
   public static String getAaiDc() { return aaiDc; }

}
