/*
 * Records whether the program was started from a development environment.
 * readVMArgumentAndSetIdeApp reads the isIde system property once and keeps the answer in a shared
 * static flag, and isIdeApp reports false until that flag is set.
 */
package hr.fer.zpm.dev;

import hr.fer.zpm.common.PropertyManager;

public class IDEApplication {
    private static Boolean ideApp;
    
    /**
     * Čita VM argument isIde i prema njemu postavlja
     * indikator pokretanja iz razvojnog okruženja
     */
    public static void readVMArgumentAndSetIdeApp(){
      String ideAppVMArgument = PropertyManager.getSystemProperty("isIde"); 
      // The comparison is exact and case-sensitive, so "TRUE", or any other value, takes the last
      // branch, which stores false.
      if (ideAppVMArgument.equals("true")){
        setIdeApp(true);
      }else if (ideAppVMArgument.equals("false")){
        setIdeApp(false);
      }else{
        setIdeApp(null);
      }
    }
    
    public static void setIdeApp(Boolean isIdeApp) {
      if (isIdeApp == null){
        isIdeApp = false;
      }
      IDEApplication.ideApp = isIdeApp;
    }
    
    /**
     * 
     * @return true ako je aplikacija pokrenuta iz razvojnog okruženja (IDE-a),
     * inače false
     */
    public static boolean isIdeApp(){
      if (ideApp == null){
        return false;
      }
      return ideApp;
    }
}
