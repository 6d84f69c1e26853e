/*
 * Declares the operations of a user and password management service as abstract methods and
 * supplies shared static rules that a new password must pass. checkPasswordValidity runs the
 * private checks in a fixed order. Each rejection is a CustomException whose message explains the
 * rule to the user. Afterwards it always wipes all three password arrays. The checks share the
 * length limits and the count of significant characters declared at the end of the class.
 */
package hr.fer.zpm.service.user;

import hr.fer.zpm.common.CustomException;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>Naziv:</b>UserManagementClient</p>
 * <p><b>Opis:</b>definira sučelje servisa za<br>
 * <ol>
 * <li> upravljenje korisničkim imenima i lozinkama
 * </ol>
 * i sadrži provjere valjanosti nove lozinke.</p>
 */
public abstract class UserManagementClient {
  

  /**
   * <p>Provjera valjanosti nove lozinke korisnika</p>
   * @param azvoPredmetOznaka - String jedinstvena oznaka aplikacije
   * @param username
   * @param newPassword
   * @throws CustomException
   */
  public abstract void validatePassword(String azvoPredmetOznaka, String username, String newPassword) throws CustomException;
  /**
   * <p>Promjena lozinke korisnika</p>
   * @param azvoPredmetOznaka - String jedinstvena oznaka aplikacije
   * @param username
   * @param oldPassword
   * @param newPassword
   * @throws CustomException
   */
  public abstract void changePassword(String azvoPredmetOznaka, String username, String oldPassword, String newPassword) throws CustomException;
  /**
   * <p>Administrator postavlja korisniku novu lozinku bez poznavanja
   * stare lozinke</p>
   * @param azvoPredmetOznaka - String jedinstvena oznaka aplikacije
   * @param adminUsername - admin korisnik koji će mijenjati lozinku 
   * @param adminPassword - admin korisnikova lozinka
   * @param usernameToBeChanged - username kojemu se mijenja lozinka
   * @param newPassword - nova lozinka
   */
  public abstract void resetPassword(String azvoPredmetOznaka, String adminUsername, String adminPassword, 
                                     String usernameToBeChanged, String newPassword) throws CustomException;
  /**
   * <p>Administratorska promjena lozinke korisnika</p>
   */
  public abstract void azvoResetPassword(String azvoPredmetOznaka, String username, String adminUsername, 
                                         String adminPassword, String usernameToBeChanged, 
                                         Object newPassword) throws CustomException;
  /**
   * <p>Postavlja lozinku korisnika na podrazumijevanu vrijednost</p>
   * @param azvoPredmetOznaka
   * @param adminUsername
   * @param adminPassword
   * @param usernameToBeReset
   * @throws CustomException
   */
  public abstract void resetPasswordToDefaultValue(String azvoPredmetOznaka, String adminUsername, 
                                                   String adminPassword, String usernameToBeReset) throws CustomException;
  /**
   * <p>Dodavanje korisnika</p>
   * @param azvoPredmetOznaka
   * @param userId
   * @throws CustomException
   */
  public abstract Object addUser(String azvoPredmetOznaka, Object userId) 
                     throws CustomException;
  /**
   * <p>Dodavanje novog korisnika s podrazumijevanom lozinkom</p>
   * @param azvoPredmetOznaka
   * @param userId
   * @throws CustomException
   */
  public abstract Object addUserWithDefaultPassword(String azvoPredmetOznaka, Object userId) 
                     throws CustomException;

  /**
   * <p>Metoda koja provjerava zadovoljava li nova lozinka sve uvjete.
   * Ako nisu ispunjeni, baca CustomException, a ako jesu, ne radi ništa.
   * Na kraju se sadržaj svih predanih lozinki briše.</p>
   * @param auth_username username korisnika
   * @param oldPassword stara lozinka
   * @param newPassword nova lozinka prvi puta
   * @param newPassword2 nova lozinka drugi puta
   * @throws CustomException
   */
  public static void checkPasswordValidity(String auth_username, 
                                           char[] oldPassword, char[] newPassword,
                                           char[] newPassword2) 
      throws CustomException
  {
      // The first failing check throws, and the later checks are skipped. Because the length
      // checks come before the username and example checks, those later checks always see at least
      // 6 characters.
      try {
        // Both entries are checked here, so a non-English letter in the repeated entry is reported
        // before any mismatch between the two entries.
        if (!countHrCharacters(newPassword, newPassword2))
              throw new CustomException("Lozinka ne smije sadržavati slova koja ne pripadaju\n" + 
                                        "engleskoj abecedi.\n\n" + 
                                        "Nisu dozvoljena slova\n" + 
                                        "         č, Č, ć, Ć, đ, Đ, š, Š, ž, Ž\n");
                    
        // Length is counted in chars, and 6 to 14 inclusive pass.
        if(newPassword.length < MIN_PASSWORD_LENGTH)
          throw new CustomException("Duljina lozinke mora biti najmanje " + MIN_PASSWORD_LENGTH + " znakova");
        if(newPassword.length > MAX_PASSWORD_LENGTH)
          throw new CustomException("Duljina lozinke ne smije biti veća od " + MAX_PASSWORD_LENGTH + " znakova");
        if (!equalPasswords(newPassword, newPassword2))
           throw new CustomException("Ponovljeni upis nove lozinke mora biti jednak prvom upisu.\n" + 
               "Time se osigurava da lozinku niste pogrešno upisali ili \n" +
               "zapamtili.");
       
        // For example, "g54328" has one letter and fails, while "gtrat8" has five and passes.
        if(!countCharsOK(newPassword))
            throw new CustomException("Lozinka mora sadržavati barem dva slova.\n\n" + 
                "Primjeri dobrih lozinki:\n\n" + 
                "      tigar.senf     gtrat8    ili    22gtrat3\n\n" + 
                "Primjer loše lozinke je:\n" + 
                "          g54328");

        // Any non-letter counts, a space included; "gtrata" has none and fails.
        if(!countSpecsOK(newPassword))
            throw new CustomException("Lozinka mora sadržavati barem jednu znamenku (broj)\n" + 
                "        ili\n" + 
                "mora sadržavati barem jedan specijalni znak (točku, zarez, \n" + 
                "dvotočku, točku-zarez, uskličnik, upitnik, minus, plus itd.)\n\n" + 
                "Primjeri dobrih lozinki:\n" + 
                "               gtrat8       ili        !gtrat?        ili       &gtrat\n\n" + 
                "Primjer loše lozinke je:\n" + 
                "               gtrata");
        
        
        if(!checkAgainstUsername(auth_username, newPassword))
            throw new CustomException("Lozinka ne smije sadržavati korisnikovo ime\n" + 
                "niti bilo koji niz znakova koji se može dobiti cirkularnom transformacijom\n" + 
                "ili cirkularnom transformacijom reverzno napisanog imena korisnika.\n\n" + 
                "Npr. ako je ime korisnika novak, tada se ne smiju koristiti lozinke\n" + 
                "koje sadrže sljedeće nizove znakova:\n\n" + 
                "        npr. novak, ovakn, vakno, aknov, knova\n\n" + 
                "niti lozinke koje sadrže nizove znakova dobivene cirkularnom transformacijom reverzno\n" + 
                "napisanog imena korisnika:\n\n       " + 
                " npr. kavon, avonk, vonka, onkav, nkavo\n\n");
                        
        // Only the first MAX_SIGNIFICANT_CHARS characters are compared, and case is ignored.
        if (!checkAgainstOldPassword(oldPassword, newPassword))
            throw new CustomException("Prvih osam znakova nove lozinke mora se razlikovati od prvih osam znakova stare\n" + 
                "lozinke u barem tri korespondentna znaka.\n\n" + 
                "Npr. ako je stara lozinka gtrat8, tada je\n" + 
                "primjer dobre lozinke:\n" + 
                "          nparat8    ili     !?trat?\n\n" + 
                "a primjer loše lozinke u ovom slučaju je:\n" + 
                "          htrat5\n" +
                "jer se od stare lozinke ne razlikuje u barem tri znaka (među prvih osam).");
            
        if (!checkAgainstExamples(newPassword))
          throw new CustomException("Vaša nova lozinka previše podsjeća na jednu od lozinki koje su\n" +
              "korištene u primjerima. Smislite svoju \"originalnu\" lozinku!");
        
      }
      finally {
        // Runs on success and on every rejection, so the caller's arrays always come back filled
        // with spaces and no longer hold the passwords.
        destroy(oldPassword);
        destroy(newPassword);
        destroy(newPassword2);
      }
  }
  /**
   * Funkcija za potrebe provjere jesu li
   * unutar lozinke barem dva slova.
   * @param password
   * @return
   */
  private static boolean countCharsOK(char[] password) {
      //ako unutar prihvatljive lozinke nema barem dva slova vrati false - nije prihvatljiva lozinka
      int letterCount = 0;
      char c;
      for (int i = 0; i < password.length; i++) {
          c = password[i];
          if(Character.isLetter(c)) 
              letterCount++;
      }
      // Chars reaching here from checkPasswordValidity are at most 128, so only English letters
      // are counted.
      if (letterCount >= 2)
          return true;
      else  
          return false;
  }
  /**
   * Funkcija za potrebe provjere sadrži li
   * lozinka barem jedan znak koji nije slovo
   * (znamenku ili specijalni znak).
   * @param password
   * @return
   */
  private static boolean countSpecsOK(char[] password) {
      //ako unutar prihvatljive lozinke nema barem jedan ne-slova vrati false - nije prihvatljiva lozinka
      int nonLetterCount = 0;
      char c;
      for (int i = 0; i < password.length; i++) {
          c = password[i];
          if(!Character.isLetter(c)) 
              nonLetterCount++;
      }
      if (nonLetterCount >= 1)
          return true;
      else  
          return false;
  }
  /**
   * Funkcija provjerava imaju li oba
   * upisa lozinke samo znakove do koda 128
   * te vraća logičku vrijednost
   * @param password1
   * @param password2
   * @return
   */
  private static boolean countHrCharacters(char[] password1, char[] password2) {
      for (int i = 0; i < password1.length; i++) {
          char c1 = password1[i];
          // The bound is strict, so char 128 itself passes, while 'č' (code 269) fails.
          if (c1 > 128)
              return false;
      }
      for (int i = 0; i < password2.length; i++) {
          char c2 = password2[i];
          if (c2 > 128)
              return false;
      }
      return true;
  }
  /**
   * provjerava jesu li lozinke ispravno 
   * ponovljene i vraća logičku vrijednost
   * @param password1
   * @param password2
   * @return
   */
  private static boolean equalPasswords(char[] password1, char[] password2) {
      // Different lengths fail at once. Otherwise chars are compared exactly, case included.
      if(password1.length != password2.length)
          return false;
      char c1;
      char c2;
      for (int i = 0; i < password1.length; i++) {
          c1 = password1[i];
          c2 = password2[i];
          if (c1 != c2)
              return false;
      }
      return true;
  }
  /**
   * <p>Funkcija provjerava da nova lozinka nije povezana s
   * cirkularnim transformacijama korisnikovog imena ili
   * reverzno napisanog imena</p>
   * <p>Primjeri:</p>
   * Npr. ako je ime korisnika novak, tada se ne smiju koristiti lozinke
   * koje sadrže sljedeće nizove znakova:
   * 
   *         npr. novak, ovakn, vakno, aknov, knova
   * 
   * npr. kavon, avonk, vonka, onkav, nkavo
   * @param username
   * @param password
   * @return
   */
  private static boolean checkAgainstUsername(String username, char[] password) {
      
      // Both sides are lower-cased, and a match in either direction fails. Either a rotation
      // appears inside the password, or the password appears inside a rotation, which can happen
      // with a longer username. For example, username "novak" rejects "xknova1", because that
      // password contains "knova". An empty username yields no rotations, so it always passes.
      String p = new String(password).toLowerCase();

      String u = username.toLowerCase();
      List transforms = getTransformations(u);

      for(int i=0; i<transforms.size(); i++) {
          String s = (String) transforms.get(i);
          if(s.indexOf(p) != -1 ||
             p.indexOf(s) != -1) {
              p = null;
              return false;
          }
      }

      p = null;
      return true;
  }

  private static List getTransformations(String s) {
      // Each step moves the last character to the front. For "novak" the first half is knova,
      // aknov, vakno, ovakn, novak. The reverse "kavon" then gives nkavo, onkav, vonka, avonk,
      // kavon. The list holds 2n strings, and each half ends on the unrotated form.
      List list = new ArrayList(s.length()*2);
      String t = s;
      for(int i=0; i<s.length(); i++) {
          t = t.substring(t.length()-1, t.length())+t.substring(0, t.length()-1);
          list.add(t);
      }
      
      char[] c = new char[s.length()];
      for(int i=0; i<s.length(); i++) {
          c[s.length()-1-i] = s.charAt(i);
      }
      t = new String(c);
      for(int i=0; i<s.length(); i++) {
          t = t.substring(t.length()-1, t.length())+t.substring(0, t.length()-1);
          list.add(t);
      }

      return list;
  }

  /**
   * <p>Funkcija provjerava razlikuje li se prvih osam znakova nove lozinke
   * od prvih osam znakova stare lozinke (uz razliku u duljini) u barem
   * tri znaka</p>
   * @param oldPassword
   * @param newPassword
   * @return
   */
  private static boolean checkAgainstOldPassword(char[] oldPassword, char[] newPassword) {
      // Each position missing from the shorter of the two truncated passwords counts as one
      // difference.
      int maxLenOld = Math.min(oldPassword.length, MAX_SIGNIFICANT_CHARS);
      int maxLenNew = Math.min(newPassword.length, MAX_SIGNIFICANT_CHARS);

      //ako je nova lozinka samo 6 znakova a stara 8 sigurno se razlikujemo barem u dva različita znaka
      int different = Math.abs(maxLenOld - maxLenNew); 
      
      int len = Math.min(oldPassword.length, newPassword.length);
      len = Math.min(len, MAX_SIGNIFICANT_CHARS);
      char c0, c1;
      // Positions present in both are compared ignoring case. Old "gtrat8" against new "htrat5"
      // has no length gap and differs only at positions 0 and 5, a total of 2, so it is rejected.
      // New "nparat8" adds 1 for length to 6 mismatches, a total of 7, so it is accepted.
      for(int i=0; i<len; i++) {
          c0 = oldPassword[i];
          c1 = newPassword[i];
          if (Character.toLowerCase(c0)!=Character.toLowerCase(c1)) different++;
      }
      if(different >= 3) return true;
      return false;
  }
  /**
   * Funkcija provjerava da nova lozinka
   * ne nalikuje primjerima lozinki iz poruka
   * @param password
   * @return
   */
  private static boolean checkAgainstExamples(char[] password) {
      // Uses the same two-way, lower-cased substring test against a fixed list. No entry is longer
      // than 6 characters, so an entry can contain the password only if they are equal. In
      // practice a match means the password contains an entry, e.g. "Tigar.senf" contains "tigar".
      String p = new String(password).toLowerCase();
      String[] examples = {"trat", "54328", "novak", "ovakn", "vakno", 
                    "aknov", "knova", "kavon", "avonk", "vonka", 
                    "onkav", "nkavo", "nparat", "htra", "tigar",
                    "senf"};
      for(int i=0; i<examples.length; i++) {
          String s = examples[i];
          if(s.indexOf(p) != -1 ||
             p.indexOf(s) != -1) {
              p = null;
              return false;
          }
      }

      p = null;
      return true;
  }
  /**
   * Briše sadržaj lozinke prepisivanjem
   * svih znakova razmacima.
   *
   * @param password
   */
  private static void destroy(char[] password) {
      for (int i = 0; i < password.length; i++) {
              password[i] = ' ';
      }
  }
  
  public static final String serviceURLPropertyName = "userManagementService.URL";
  
  public static final int MAX_PASSWORD_LENGTH = 14;
  public static final int MIN_PASSWORD_LENGTH = 6;
  
  /**
   * Number of leading characters compared by checkAgainstOldPassword.
   */
  public static final int MAX_SIGNIFICANT_CHARS = 8;

}
