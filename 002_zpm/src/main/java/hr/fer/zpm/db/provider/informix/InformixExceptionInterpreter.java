/*
 * Turns an Informix SQLException into a Croatian message for the user by switching on its vendor
 * error code. It also sorts exceptions into user errors, transient errors worth retrying and
 * business-rule violations, each by a linear search of a fixed code table. interpret first
 * replaces -346 with the code of the chained exception, then picks a message. Codes with no case
 * get the inherited makeUnpredictableError text. isSystemException is simply the negation of
 * isUserException, so every code is either a user or a system exception.
 */
package hr.fer.zpm.db.provider.informix;

import hr.fer.zpm.db.util.DefaultExceptionInterpreter;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Tumaci Informix greske
 */

public class InformixExceptionInterpreter extends DefaultExceptionInterpreter {
    
    /*
     Greske koje oznacavaju krsenje poslovnih pravila.
     */
    private int[] bussinessRuleViolationException =
            new int[]{-746, -530, -268, -100, -239};
    
    /*
     Greske nakon kojih ima smisla ponoviti isti upit.
     */
    private int[] transientExceptionErrorCode = new int[] {-107,-113,-134,-143,-144,-154,-240,-243,-244,-245,-246,-289,-346,-271,
                                                            -1809,-79885};
    
    
    
    /*
     Greske koje se smatraju korisnickim greskama.
     */
    private int[] userExceptionErrorCode = new int[] {-530,-746,-107,-113,-134,-143,-144,-154,
                                                 -240,-243,-244,-245,-246,-289,-346,-271,-1809,-79783,-79885};
    
    

    /**
     * @param e database exception
     * @param conn connection
     * @param additionalInformation additional information about the connection
     * @return error message
     */
    public String interpret(SQLException e, Connection conn, Object additionalInformation) {
        int errorCode = e.getErrorCode();
        // -346 only wraps the real cause, so the chained exception's code is used instead. For
        // example, -346 with a next exception of -107 ends in the locked-record message. With no
        // chained exception, -346 is kept and still lands in the locking group below.
        if (errorCode == -346) {
            SQLException rsam = e.getNextException();
            if (rsam != null) {
                errorCode = rsam.getErrorCode();
            }
        }
        String errorText="";
        switch (errorCode) {
            
            case -79885 :
            case -1809  : errorText = "Neispravno upisano korisni\u010dko ime ili lozinka"; break;
            
            case -23101 : errorText = "Lokalizacija se ne podudara"; break;
            
            case -79784 : errorText = "Lokalizacija nije podržana"; break;
            
            case -79783 : errorText = "Kodna stranica nije podržana"; break;
            
            // For this case, additionalInformation must be an Object array with at least one
            // element. Any other value throws ClassCastException or ArrayIndexOutOfBoundsException
            // from inside interpret.
            case -329   : errorText = "Ne postoji baza '"+((Object[])additionalInformation)[0]+"'"; break;
            
            case -952   : errorText = "Neispravna lozinka"; break;
            
            // This case reads index 2 and the -761 case reads index 1, so callers pass one array
            // that serves all three lookups.
            case -951   : errorText = "Neispravno korisni\u010dko ime '"+((Object[])additionalInformation)[2]+"'"; break;
            
            case -908   : errorText = "Ne mo\u017eete se spojiti na bazu. Postoji vi\u0161e mogu\u0107ih razloga za to: \n1) host ra\u010dunalo ne radi\n2) kriva IP adresa\n3) krivi port\n"; break;

            case -692   : errorText = stillReferencedOnUnknown(); break;
            
            // The exception's own text is shown as is, which fits the -746 exceptions built by
            // getUserDefinedException with caller-supplied text.
            case -746   : errorText = e.getMessage(); break;
            
            case -387   : errorText = "Korisnik nema dozvolu za pristup bazi podataka"; break;
            
            case -385   : errorText = " Poku\u0161avate unijeti ili promijeniti podatak za  \n kojeg ne posjedujete ovlasti.\n"; break;

            case -219   : errorText ="Nepravilno postavljen upit."; break;

            case -213   : errorText = " Dohvat podataka je prekinut."; break;
            
            case -239   : 
            case -100   : errorText = "Poku\u0161an je unos zapisa s klju\u010dem koji ve\u0107 postoji."; break;
            
            // The integrity messages for -530 and -268 append the inherited makeUnknownError text,
            // so the user also sees the driver's details.
            case -530   : errorText =  "Naru\u0161eno je jedno od pravila integriteta (check constraint):"+
                                       "\n\n"+makeUnknownError(e); break;
            
            case -268   : errorText =  "Naru\u0161eno je jedno od pravila integriteta (constraint):"+
                                       "\n\n"+makeUnknownError(e); break;
            
            case -273   :
            case -274   :
            case -275   :
            case -506   : 
            case -272   : errorText="Korisnik nema dozvolu za ovu operaciju."; break;
            
            // zakljucani zapisi ili tablice
            case -107   :
            case -113   :
            case -134   :
            case -143   :
            case -144   :
            case -154   :
            case -240   :
            case -243   :
            case -244   :
            case -245   :
            case -246   :
            case -289   :
            case -346   :
            case -271   : errorText = "Zapis (ili tablica) je zaklju\u010dan.\n"; break;
            
            case -312   : {
                        String mess = e.getMessage();
                        // -312 counts as a lock only when the driver message names sysprocplan;
                        // every other -312 gets the generic text. The message must be non-null
                        // here.
                        if (mess.indexOf("(sysprocplan)")!=-1) {
                            errorText = "Zapis (ili tablica) sysprocplan je zaklju\u010dan.\n";
                            break;
                        }
                        
                        errorText = makeUnpredictableError(e);
                        break;
            }
            
            case -761  : errorText="Ne postoji INFORMIXSERVER '"+((Object[])additionalInformation)[1]+"'"; break;
            default     : errorText = makeUnpredictableError(e);
        }
        return errorText;
    }

    
    /**
     * isExceptionDenotingUserCancelation
     * @param e SQLException
     * @return boolean
     */
    public boolean isExceptionDenotingUserCancelation(SQLException e) {
            // -213 is the same code that interpret reports as an interrupted fetch.
            return (e.getErrorCode() == -213);
    }


    protected String stillReferencedOnUnknown() {
      return "U nekoj tablici jo\u0161 uvijek postoje zapisi koji se pozivaju"+
             "\nna zapis u tablici koji poku\u0161avate obrisati."+
             "\n\nBrisanje ne\u0107e biti dopu\u0161teno dok ne"+
             "\nobri\u0161ete te zapise.";
    }

    /**
     * -530 and -746 are in the user list, but -268, -100 and -239 are not. So those three
     * business-rule codes count as system exceptions.
     */
    public boolean isUserException(SQLException e) {
        for (int i=0; i<userExceptionErrorCode.length; i++) {
            if (e.getErrorCode()==userExceptionErrorCode[i])
                return true;
        }
        return false;
    }
    
    public boolean isSystemException(SQLException e) {
         return !isUserException(e);
    }
    
    /**
     * The raw code is compared, without the -346 unwrapping that interpret does, so any -346
     * counts as transient whatever its chained cause.
     */
    public boolean isExceptionTransient(SQLException e) {
        for (int i=0; i<transientExceptionErrorCode.length; i++) {
            if (e.getErrorCode()==transientExceptionErrorCode[i])
                return true;
        }
        return false;
    }

    public boolean isBussinessRuleViolationException (SQLException e)
    {
        for (int i=0; i<bussinessRuleViolationException.length; i++) {
            if (e.getErrorCode()==bussinessRuleViolationException[i]) 
                return true;
        }
        return false;
    }
    
}
