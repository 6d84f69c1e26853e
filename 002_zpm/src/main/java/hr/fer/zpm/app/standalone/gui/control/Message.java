/*
 * Shows feedback to the user as text on this status label, through the owning form, or in a modal
 * dialog. The predefined texts are the constants here: messageMap gives each one its colour
 * category, and formMap tells a form whether it belongs on the status panel or the message panel.
 * setPredefinedMessage, setUserMessage and setMessageFromException all route through setMessage or
 * the same dialog logic. That route is chosen from newlines in the text, the inDialog flag, the
 * testing flag, the GUI version and the type of parent component. The category also selects the
 * UIManager colours and, for dialogs, which MessageDialog method is called.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.RowWrapper;

import java.awt.Component;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

/**
 * Objekti tipa Message koristimo za komunikaciju s korisnikom o tome što se
 * događa dok radi u aplikaciji. Tipično su to kratki opisi, poruke o greškama i
 * upozorenja. Zbog jednostavnosti uvodimo predefinirane poruke. Svaka predefinirana
 * poruka ima standardne karakteristike: boju pozadine, boju prednjeg plana
 * itd.
 */
public class Message extends StatusLabel {
        
    /**
     * Empty text set by clear(); as a predefined message it never opens a dialog, since it has no
     * newline and blank text is not passed to showInDialog.
     */
    public static final String NONE = "";
    
    public static final String GHOST = "Zapis s prikazanim ključem je obrisan.";
    
    public static final String NO_DATA_RETRIEVED = "Nema zapisa koji zadovoljavaju navedene uvjete.";
    
    public static final String NO_DATA = "Nema zapisa.";
    
    public static final String INSERTED = "Zapis je upisan u tablicu.";
    
    public static final String UPDATED = "Zapis je izmijenjen u tablici.";
    
    public static final String DELETED = "Zapis je izbrisan iz tablice.";
    
    public static final String CONFIRM_DELETE = "Jeste li sigurni da želite obrisati prikazani zapis?";
    
    public static final String ROWS_INSERTED = "Zapisi su upisani u tablicu.";
    
    public static final String ROWS_UPDATED = "Zapisi su izmijenjeni u tablici.";
    
    public static final String ROWS_DELETED = "Zapisi su izbrisani iz tablice.";    
    
    public static final String WRONG_FORMAT = "Neispravno unešena vrijednost (pogrešan tip ili format).";
    
    public static final String WRONG_BOUNDS = "Unešena vrijednost je izvan dozvoljenih granica.";
    
    public static final String WRONG_CONDITION = "Uvjet dohvata je pogrešno postavljen.";
    
    public static final String WRONG_CHARACTERS = "Ključevi ne smiju sadržavati znakove * ? : [ ]";
    
    public static final String WRONG_CHARACTERS_IN_FIELD = "Kratki tekstualni podaci ne smiju sadržavati znakove tab, enter i sl.";
    
    public static final String LIMITED_CONDITION_TYPE = "U ovom polju nije dozvoljeno postavljati uvjete takvog tipa.";
    
    public static final String WRONG_CONDITION_BOUNDS = "Vrijednosti u postavljenom upitu su izvan dozvoljenih granica.";

    public static final String MUSTNT_BE_NULL = "Podatak se mora unijeti.";
    
    public static final String VIOL_PRIM_KEY = "Nije dopušteno unijeti zapis s ključem koji već postoji.";
    
    public static final String VIOL_FOR_KEY = "Ne postoji zapis s tim ključem!";
       
    public static final String NO_FOCUSABLE_FIELDS = "Nije moguće pozicionirati se ni na jedno polje!";

    public static final String CANT_INSERT_ROW = "Nije dozvoljeno ubaciti redak!";

    public static final String CANT_DELETE_ROW = "Nije dozvoljeno obrisati redak!";

    /**
     * Colour categories; colorMap turns each one into part of a UIManager key, and showInDialog
     * picks the dialog type from them.
     */
    public static final Integer NORMAL = 1;

    public static final Integer ALERT = 2;

    public static final Integer APPROVAL = 3;

    public static final Integer WARNING = 4;

    public static final Integer BUSSINESSRULEVIOLATION = 5;

    /**
     * Placement codes passed to a ClassicForm: status panel versus message panel.
     */
    public static final Integer ON_STATUS_PANEL = 1;

    public static final Integer ON_MESSAGE_PANEL = 2;

    /**
     * Colour category for each predefined text. A text not in the map, such as free text passed to
     * setPredefinedMessage, gets null here and so becomes WARNING in setMessage.
     */
    private static Map<String, Integer> messageMap;
    
    /**
     * Category to key fragment: for example, ALERT gives 'alert', so setColors reads
     * 'MessageField.alertForeground' and 'MessageField.alertBackground'.
     */
    public static Map<Integer, String> colorMap = new HashMap<Integer, String>(20);
    
    /**
     * Placement of predefined texts on a form. NONE, CONFIRM_DELETE, VIOL_PRIM_KEY and
     * VIOL_FOR_KEY are absent, so a form receives them on the message panel without the early
     * return.
     */
    private static Map<String, Integer> formMap;

    /**
     * Owner used for routing to a form and as the dialog parent; null means the application's
     * default frame.
     */
    private Component parentComponent;
    
    static {
        colorMap.put(NORMAL, "normal");
        colorMap.put(ALERT, "alert");
        colorMap.put(APPROVAL, "approval");
        colorMap.put(WARNING, "warning");
        colorMap.put(BUSSINESSRULEVIOLATION, "bussinessRuleViolation");
        
        messageMap = new HashMap<String, Integer>(20);

        messageMap.put(NONE, NORMAL);
        messageMap.put(GHOST, ALERT);
        messageMap.put(NO_DATA_RETRIEVED, NORMAL);
        messageMap.put(NO_DATA, NORMAL);
        messageMap.put(INSERTED, APPROVAL);
        messageMap.put(UPDATED, APPROVAL);
        messageMap.put(DELETED, APPROVAL);
        messageMap.put(ROWS_INSERTED, APPROVAL);
        messageMap.put(ROWS_UPDATED, APPROVAL);
        messageMap.put(ROWS_DELETED, APPROVAL);        
        messageMap.put(CONFIRM_DELETE, NORMAL);
        messageMap.put(WRONG_FORMAT, ALERT);
        messageMap.put(WRONG_BOUNDS, ALERT);
        messageMap.put(WRONG_CONDITION, ALERT);
        messageMap.put(WRONG_CHARACTERS, ALERT);
        messageMap.put(WRONG_CHARACTERS_IN_FIELD, ALERT);
        messageMap.put(LIMITED_CONDITION_TYPE, ALERT);
        messageMap.put(WRONG_CONDITION_BOUNDS, ALERT);
        messageMap.put(MUSTNT_BE_NULL, ALERT);
        messageMap.put(VIOL_PRIM_KEY, BUSSINESSRULEVIOLATION);
        messageMap.put(VIOL_FOR_KEY, BUSSINESSRULEVIOLATION);
        messageMap.put(NO_FOCUSABLE_FIELDS, ALERT);
        messageMap.put(CANT_INSERT_ROW, ALERT);
        messageMap.put(CANT_DELETE_ROW, ALERT);

        formMap = new HashMap<String, Integer>();
        formMap.put(GHOST, ON_STATUS_PANEL);
        formMap.put(NO_DATA_RETRIEVED, ON_STATUS_PANEL);
        formMap.put(NO_DATA, ON_STATUS_PANEL);
        formMap.put(INSERTED, ON_STATUS_PANEL);
        formMap.put(UPDATED, ON_STATUS_PANEL);
        formMap.put(DELETED, ON_STATUS_PANEL);
        formMap.put(ROWS_INSERTED, ON_STATUS_PANEL);
        formMap.put(ROWS_UPDATED, ON_STATUS_PANEL);
        formMap.put(ROWS_DELETED, ON_STATUS_PANEL);        
        formMap.put(WRONG_FORMAT, ON_MESSAGE_PANEL);
        formMap.put(WRONG_BOUNDS, ON_MESSAGE_PANEL);
        formMap.put(WRONG_CONDITION, ON_MESSAGE_PANEL);
        formMap.put(WRONG_CHARACTERS, ON_MESSAGE_PANEL);
        formMap.put(WRONG_CHARACTERS_IN_FIELD, ON_MESSAGE_PANEL);
        formMap.put(LIMITED_CONDITION_TYPE, ON_MESSAGE_PANEL);
        formMap.put(WRONG_CONDITION_BOUNDS, ON_MESSAGE_PANEL);
        formMap.put(MUSTNT_BE_NULL, ON_MESSAGE_PANEL);
        formMap.put(NO_FOCUSABLE_FIELDS, ON_MESSAGE_PANEL);
        formMap.put(CANT_INSERT_ROW, ON_MESSAGE_PANEL);
        formMap.put(CANT_DELETE_ROW, ON_MESSAGE_PANEL);
    }
     
    /**
     * Konstruktor bez parametara koji postavlja roditeljsku
     * komponentu na null, što znači da će se sve eventualne
     * dijaloške poruke prikazivati u defaultnom prozoru
     * aplikacije.
     */
    public Message() {
        this(null);
    }
    
    /**
     * Konstruktor s jednim parametrom koji definira roditeljsku 
     * komponentu, što znači da će se sve eventualne dijaloške poruke
     * prikazivati korištenjem roditeljskog prozora.
     * @param parentComponent roditeljska komponenta
     */
    public Message(Component parentComponent) {
        // The label starts empty, with normal colours and a plain font.
        super(NONE);
        setColors(Message.NORMAL);
        setFont(getFont().deriveFont(Font.PLAIN));
        // clear() runs before setParentComponent, so during construction parentComponent is still
        // null and the empty message only resets this label, never a form.
        clear();
        setParentComponent(parentComponent);
    }

    public void setParentComponent(Component parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * Reads both colours from UIManager, under keys built from the colorMap entry for the
     * category.
     */
    private void setColors(Integer color) {
        setForeground(UIManager.getColor("MessageField." + colorMap.get(color) + "Foreground"));
        setBackground(UIManager.getColor("MessageField." + colorMap.get(color) + "Background"));
    }
    
    /**
     * Briše trenutnu poruku.
     */
    public void clear() {
        // Restores normal colours and routes the empty text through setMessage, so under GUI
        // version 2 a ClassicForm parent is also given the empty text on its message panel.
        setColors(Message.NORMAL);
        setPredefinedMessage(NONE);
    }

    /**
     * Postavlja poruku zadane boje. Ovisno o sadržaju poruke i parametru
     * inDialog, poruka se prikazuje u statusnom prikazu ili u dijaloškom okviru.
     * @param mess poruka
     * @param color boja poruke
     * @param inDialog treba li poruku prikazati u dijaloškom okviru
     */
    private void setMessage(String mess, Integer color, boolean inDialog) {
        // A null text is ignored, and the current message stays as it is.
        if (mess == null) {
            return;
        }

        // A missing category falls back to WARNING, which also decides the dialog type if one is
        // shown.
        if (color == null) {
            color = Message.WARNING;
        }

        // This reads as (no newline and not inDialog) or testing, so single-line inline requests,
        // and every message in the testing environment, take this branch. Under GUI version 2, a
        // parent that is not a ClassicForm still gets a dialog below.
        if (mess.indexOf('\n') <= -1 && !inDialog || ApplicationFrame.TESTING_ENVIRONMENT) {      // ako nije dijalog
            if (GUIApplicationContext.getGuiVersion() == 2) {
                // ako se radi o formi, zabiljezit poruku u njezin statusni prikaz
                if (parentComponent instanceof ClassicForm) {
                    // A mapped text goes to the form with its own placement and returns early,
                    // leaving this label untouched; for example, INSERTED is passed with APPROVAL
                    // and ON_STATUS_PANEL.
                    if (formMap.containsKey(mess)) {
                        Integer onStatus = formMap.get(mess);
                        ((ClassicForm)parentComponent).setMessage(mess, color, onStatus);
                        return;
                    }
                    else {
                        ((ClassicForm)parentComponent).setMessage(mess, color, Message.ON_MESSAGE_PANEL);
                    }
                }
                else {
                    // Blank text is only written to the label; any other text opens a dialog and
                    // is then also written to the label below.
                    if (mess.trim().equals(Message.NONE)) {
                        // bez poruke, nista se ne prikazuje u dijalogu
                    }
                    else {
                        // nije ClassicForm pa se poruka stavlja u dijaloski okvir
                        showInDialog(mess, color);
                    }
                }
            }
            // Reached for unmapped texts on a form, for a parent that is not a form, and for any
            // other GUI version; two leading spaces are prefixed to the shown text.
            setColors(color);
            setText("  " + mess);
        }
        else {      // prikaz u dijaloskom okviru
            // Multi-line text, or an explicit inDialog request outside testing, only opens a
            // dialog; the label keeps its previous text and colours.
            showInDialog(mess, color);
        }
    }
    
    /**
     * Picks the MessageDialog method from the category: null or ALERT gives error,
     * BUSSINESSRULEVIOLATION its own dialog, NORMAL or APPROVAL information, and WARNING warning;
     * any other value shows nothing. equals compares values, so any Integer holding 2 counts as
     * ALERT.
     */
    private void showInDialog(String mess, Integer color) {
        if (color == null || color.equals(Message.ALERT)) {
            // Without a parent, the dialog is attached to the application's default frame.
            if (parentComponent == null) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), mess);
            }
            else {
                MessageDialog.error(parentComponent, mess);
            }
        }
        else if (color.equals(Message.BUSSINESSRULEVIOLATION)) {
            if (parentComponent == null) {
                MessageDialog.bussinessRuleViolation(GUIApplicationContext.getDefaultFrame(), mess);
            }
            else {
                MessageDialog.bussinessRuleViolation(parentComponent, mess);
            }
        }
        else if (color.equals(Message.NORMAL) || color.equals(Message.APPROVAL)) {
            if (parentComponent == null) {
                MessageDialog.information(GUIApplicationContext.getDefaultFrame(), mess);
            }
            else {
                MessageDialog.information(parentComponent, mess);
            }
        }
        else if (color.equals(Message.WARNING)) {
            if (parentComponent == null) {
                MessageDialog.warning(GUIApplicationContext.getDefaultFrame(), mess);
            }
            else {
                MessageDialog.warning(parentComponent, mess);
            }
        }
    }
    
    /**
     * Looks up the text's category and never asks for a dialog, so only a newline in the text or
     * the parent routing in setMessage can open one.
     */
    public void setPredefinedMessage(String mess) {
        setMessage(mess, messageMap.get(mess), false);
    }    

    /**
     * Free text with a category chosen by the caller; passing inDialog true sends it straight to a
     * dialog unless the testing flag is set.
     */
    public void setUserMessage(String mess, Integer color, boolean inDialog) {
        setMessage(mess, color, inDialog);
    }    
    
    /**
     * Turns a database error into text with DbManager.interpret and shows it as an ALERT message.
     * The business-rule flag is used only when the error goes to a dialog, where
     * MessageDialog.error receives it.
     */
    public void setMessageFromException(SQLException exception, RowWrapper rw, boolean inDialog) {
        String errorText = DbManager.interpret(exception, rw);
        boolean isBussinessRuleViolation = DbManager.isBussinessRuleViolation(exception); 
        // Same routing test as in setMessage: single-line text without inDialog, or any text in
        // the testing environment, goes inline.
        if (errorText.indexOf('\n') <= -1 && !inDialog || ApplicationFrame.TESTING_ENVIRONMENT) {      // ako nije dijalog
            // Inline errors always use ALERT, so under GUI version 2 with a parent that is not a
            // ClassicForm they still end in an error dialog through setMessage.
            setMessage(errorText, Message.ALERT, false);
        }
        else {
            if (parentComponent == null) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), errorText, isBussinessRuleViolation);
            }
            else {
                MessageDialog.error(parentComponent, errorText, isBussinessRuleViolation);
            }
        }
    }       

}
