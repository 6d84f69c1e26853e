/*
 * Maps action labels to keyboard accelerators and to the shortcut text shown in tooltips. The
 * bindings are chosen by one static profile that the whole application shares. setProfile changes
 * that profile, and getKeyStrokeForAction and getTooltipKeyForAction both read it on every call,
 * so a change only affects keystrokes and tooltips requested after it. Both lookups match the
 * label exactly with String.equals, and the two tables are separate, so an action added to one
 * must be added to the other for its key and its tooltip to agree. An unmatched label yields a
 * keystroke with key code 0 and no modifiers, and an empty tooltip suffix.
 */
package hr.fer.zpm.app.standalone.gui.control;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * KeyStrokeManager je klasa u koju su izdvojene sve akcije koje u pojedinom
 * profilu korisniku stoje na raspolaganju, zajedno s definicijom akceleratora
 * (odgovarajuće kombinacije prečaca) i teksta prečaca za tooltip.
 */
public class KeyStrokeManager implements ActionConstants {

   /**
    * Profile names accepted by setProfile; both lookups compare the current profile against these
    * constants with equals.
    */
   public static final String HEP = "HEP";
   
   public static final String PREHRANA = "Prehrana";
   
   public static final String ISVU = "ISVU";
    
   /**
    * Current profile, shared by all callers because it is static; it starts as ISVU, so lookups
    * made before any setProfile call get the function-key bindings.
    */
   private static String profile = "ISVU";
   
   /**
    * Private constructor: every member is static, so the class is never instantiated.
    */
   private KeyStrokeManager() {
   }
   
   /**
    * Any non-null name other than the three profile constants is rejected with
    * IllegalArgumentException, and the previous profile stays in place; a valid name replaces the
    * profile for every later lookup, including keystrokes built elsewhere afterwards.
    */
   public static void setProfile(String prof) {
       if (prof != null && !(prof.equals(HEP) || prof.equals(PREHRANA) || prof.equals(ISVU))) {
           throw new IllegalArgumentException("Ne postoji profile " + prof + " u KeyStrokeManageru");
       }
       profile = prof;
   }
   
   /**
    * Walks the branch for the current profile, sets a key code and a modifier mask for the first
    * label that matches, then builds the KeyStroke from them. The text in a label's parentheses is
    * only part of the lookup key: 'Dohvati (F7)' gives Ctrl+D under HEP but plain F7 under ISVU.
    */
   public static KeyStroke getKeyStrokeForAction(String action) {
       // Both start at 0, so an unmatched label, or a branch that sets only key (as for Close and
       // the help action), ends with no modifier.
       int key = 0;
       int mod = 0;
       // HEP profile: the record actions use Ctrl plus a letter instead of function keys, and the
       // lookup and list actions sit on F5, F6 and F7.
       if (profile.equals(HEP)) {
           if (action.equals("Dohvati (F7)")) {
               key = KeyEvent.VK_D;
               mod = KeyEvent.CTRL_MASK;
           } else
           if (action.equals("Izmijeni (F9)")) {
               key = KeyEvent.VK_I;
               mod = KeyEvent.CTRL_MASK;
           } else
           if (action.equals("Unesi (F8)")) {
               key = KeyEvent.VK_U;
               mod = KeyEvent.CTRL_MASK;
           } else
           if (action.equals("Obriši (F3)")) {
               key = KeyEvent.VK_B;
               mod = KeyEvent.CTRL_MASK;
           } else
           if (action.equals("|<")) {
               key = KeyEvent.VK_HOME;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals(">|")) {
               key = KeyEvent.VK_END;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals("<")) {
               key = KeyEvent.VK_PAGE_UP;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals(">")) {
               key = KeyEvent.VK_PAGE_DOWN;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals("Prihvati (F10)")) {
               key = KeyEvent.VK_F10;
               mod = 0;
           } else
           if (action.equals("Odbaci (ESC)")) {
               key = KeyEvent.VK_ESCAPE;
               mod = 0;
           } else
           if (action.equals("Lookup free")) {
               key = KeyEvent.VK_F5;
               mod = 0;
           } else
           if (action.equals("Lookup grid")) {
               key = KeyEvent.VK_F6;
               mod = 0;
           } else           
           if (action.equals("List")) {
               key = KeyEvent.VK_F7;
               mod = 0;
           } else
           if (action.equals("Navigate forwards")) {
               key = KeyEvent.VK_N;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Navigate backwards")) {
               key = KeyEvent.VK_N;
               // The masks are separate bits, so adding them gives the same value as OR-ing them:
               // Ctrl+Shift+N, a different stroke from the Ctrl+N of the forward action.
               mod = KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK;               
           } else
           if (action.equals("Unload")) {
               key = KeyEvent.VK_S;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Preview")) {
               key = KeyEvent.VK_P;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Izreži (Ctrl+X)")) {
               key = KeyEvent.VK_X;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Kopiraj (Ctrl+C)")) {
               key = KeyEvent.VK_C;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Kopiraj označene retke")) {
               key = KeyEvent.VK_C;
               mod = KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK;               
           } else           
           if (action.equals("Nalijepi (Ctrl+V)")) {
               key = KeyEvent.VK_V;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Close")) {
               key = KeyEvent.VK_F12;
           } else
           if (action.equals("Upute za rad (F1)")) {
               key = KeyEvent.VK_F1;
           }
       } else
       if (profile.equals(ISVU)) {
           if (action.equals("Dohvati (F7)")) {
               key = KeyEvent.VK_F7;
           } else
           if (action.equals("Izmijeni (F9)")) {
               key = KeyEvent.VK_F9;
           } else
           if (action.equals("Unesi (F8)")) {
               key = KeyEvent.VK_F8;
           } else
           if (action.equals("Obriši (F3)")) {
               key = KeyEvent.VK_F3;
           } else
           if (action.equals("|<")) {
               key = KeyEvent.VK_HOME;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals(">|")) {
               key = KeyEvent.VK_END;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals("<")) {
               key = KeyEvent.VK_PAGE_UP;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals(">")) {
               key = KeyEvent.VK_PAGE_DOWN;
               mod = KeyEvent.ALT_MASK;
           } else
           if (action.equals("Prihvati (F10)")) {
               key = KeyEvent.VK_F10;
               mod = 0;
           } else
           if (action.equals("Odbaci (ESC)")) {
               key = KeyEvent.VK_ESCAPE;
               mod = 0;
           } else
           if (action.equals("Lookup free")) {
               key = KeyEvent.VK_F5;
               mod = 0;
           } else
           if (action.equals("Lookup grid")) {
               // Grid lookup is F4 here, and List is F6, so neither clashes with the F7 that
               // 'Dohvati (F7)' takes in this profile.
               key = KeyEvent.VK_F4;
               mod = 0;
           } else           
           if (action.equals("List")) {
               key = KeyEvent.VK_F6;
               mod = 0;
           } else
           if (action.equals("Navigate forwards")) {
               key = KeyEvent.VK_N;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Navigate backwards")) {
               key = KeyEvent.VK_N;
               mod = KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK;               
           } else
           if (action.equals("Unload")) {
               key = KeyEvent.VK_S;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Preview")) {
               key = KeyEvent.VK_P;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Izreži (Ctrl+X)")) {
               key = KeyEvent.VK_X;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Kopiraj (Ctrl+C)")) {
               key = KeyEvent.VK_C;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Kopiraj označene retke")) {
               key = KeyEvent.VK_C;
               mod = KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK;               
           } else           
           if (action.equals("Kopiraj cijeli stupac za dohvat")) {
               key = KeyEvent.VK_Q;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
               key = KeyEvent.VK_Q;
               mod = KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK;               
           } else           
           if (action.equals("Nalijepi (Ctrl+V)")) {
               key = KeyEvent.VK_V;
               mod = KeyEvent.CTRL_MASK;               
           } else           
           if (action.equals("Close")) {
               key = KeyEvent.VK_F12;
           } else
           if (action.equals("Upute za rad (F1)")) {
               key = KeyEvent.VK_F1;
           }
       } else
       if (profile.equals(PREHRANA)) {
       } 
       // KeyStroke.getKeyStroke(int, int) builds a key-pressed stroke from the chosen values; for
       // an unmatched label that is key code 0 with no modifiers.
       return KeyStroke.getKeyStroke(key, mod);
   }

   /**
    * Returns the shortcut text appended to a tooltip, in the form ' - Ctrl+D', read from the
    * current profile's table. An unmatched label gives the empty string, so appending the result
    * then leaves the tooltip unchanged.
    */
   public static String getTooltipKeyForAction(String action) {
       String key = "";
       if (profile.equals(HEP)) {
           if (action.equals("Dohvati (F7)")) {
               key = " - Ctrl+D";
           } else
           if (action.equals("Izmijeni (F9)")) {
               key = " - Ctrl+I";
           } else
           if (action.equals("Unesi (F8)")) {
               key = " - Ctrl+U";
           } else
           if (action.equals("Obriši (F3)")) {
               key = " - Ctrl+B";
           } else
           if (action.equals("Prihvati (F10)")) {
               key = " - F10";
           } else
           if (action.equals("Odbaci (ESC)")) {
               key = " - Esc";
           } else
           if (action.equals("|<")) {
               key = " - Alt+Home";
           } else
           if (action.equals(">|")) {
               key = " - Alt+End";
           } else
           if (action.equals("<")) {
               key = " - Alt+PageUp";
           } else
           if (action.equals(">")) {
               key = " - Alt+PageDn";
           } else
           if (action.equals("Pomoćne tablice")) {
               key = " - F5, F6";
           } else
           if (action.equals("Prenesi")) {
               key = " - F10";
           } else
           if (action.equals("Zatvori")) {
               key = " - Esc";
           } else
           if (action.equals("List")) {
               key = " - F7";
           } else
           if (action.equals("Unload")) {
               key = " - Ctrl+S";
           } else
           if (action.equals("Preview")) {
               key = " - Ctrl+P";
           } else
           if (action.equals("Izreži (Ctrl+X)")) {
               key = " - Ctrl+X";
           } else
           if (action.equals("Kopiraj (Ctrl+C)")) {
               key = " - Ctrl+C";
           } else
           if (action.equals("Kopiraj označene retke")) {
               key = " - Ctrl+Shift+C";
           } else
           if (action.equals("Nalijepi (Ctrl+V)")) {
               key = " - Ctrl+V";
           } else           
           if (action.equals("Upute za rad (F1)")) {
               key = " - F1";
           }
       } else
       if (profile.equals(ISVU)) {
           if (action.equals("Dohvati (F7)")) {
               key = " - F7";
           } else
           if (action.equals("Izmijeni (F9)")) {
               key = " - F9";
           } else
           if (action.equals("Unesi (F8)")) {
               key = " - F8";
           } else
           if (action.equals("Obriši (F3)")) {
               key = " - F3";
           } else
           if (action.equals("Prihvati (F10)")) {
               key = " - F10";
           } else
           if (action.equals("Odbaci (ESC)")) {
               key = " - Esc";
           } else
           if (action.equals("|<")) {
               key = " - Alt+Home";
           } else
           if (action.equals(">|")) {
               key = " - Alt+End";
           } else
           if (action.equals("<")) {
               key = " - Alt+PageUp";
           } else
           if (action.equals(">")) {
               key = " - Alt+PageDn";
           } else
           if (action.equals("Pomoćne tablice")) {
               key = " - F5, F4";
           } else
           if (action.equals("Prenesi")) {
               key = " - F10";
           } else
           if (action.equals("Zatvori")) {
               key = " - Esc";
           } else           
           if (action.equals("List")) {
               key = " - F6";
           } else
           if (action.equals("Unload")) {
               key = " - Ctrl+S";
           } else
           if (action.equals("Preview")) {
               key = " - Ctrl+P";
           } else
           if (action.equals("Izreži (Ctrl+X)")) {
               key = " - Ctrl+X";
           } else
           if (action.equals("Kopiraj (Ctrl+C)")) {
               key = " - Ctrl+C";
           } else
           if (action.equals("Kopiraj označene retke")) {
               key = " - Ctrl+Shift+C";
           } else           
           if (action.equals("Kopiraj cijeli stupac za dohvat")) {
               key = " - Ctrl+Q";
           } else
           if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
               key = " - Ctrl+Shift+Q";
           } else
           if (action.equals("Nalijepi (Ctrl+V)")) {
               key = " - Ctrl+V";
           } else           
           if (action.equals("Upute za rad (F1)")) {
               key = " - F1";
           }
       } else
       if (profile.equals(PREHRANA)) {
       } 
       // Still the empty string when no branch matched.
       return key;
   }
   
}
