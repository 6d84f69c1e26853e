package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.CheckBoxCellEditor;
import hr.fer.zpm.app.standalone.gui.form.CheckBoxCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * Klasa koja predstavlja logičko polje u formi
 */
public class CheckBoxFormField extends AbstractFormField {
    protected String[] values;

    protected Map<String, Icon> icons;

    protected String defaultValue;

    /**
     * Konstruktor.
     * 
     * @param name
     *            logičko ime polja
     * @param preLab
     *            kontrola koja predstavlja pre-label na formi
     * @param postLab
     *            kontrola koja predstavlja post-label na formi
     * @param len
     *            predviđena širina polja na formi
     * @param values
     *            niz koji sadži dva stringa koja predstavljaju vrijednosti koje
     *            se mogu upisati u check polje. Prva vrijednost je vrijednost
     *            za 'true', a druga za 'false'
     * @param defaultValue
     *            default vrijednost (vrijednost iz niza values)
     * @param form
     *            <code>ClassicForm</code> objekt na koji je vezano ovo polje
     */
    public CheckBoxFormField(String name, String preLab, String postLab, int len, String[] values,
        String defaultValue, ClassicForm form) {
        // Delegates with every form position set to 0 and a height of one character row. No
        // display icons are given, so the box keeps the look-and-feel's own check icons.
        this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, null, defaultValue, form);
    }

    public CheckBoxFormField(String name, String preLab, String postLab, int len, String[] values, Icon[] displayIcons,
        String defaultValue, ClassicForm form) {
        this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, values, displayIcons, defaultValue, form);
    }

    /**
     * Konstruktor.
     * 
     * @param name
     *            logičko ime polja
     * @param preLab
     *            kontrola koja predstavlja pre-label na formi
     * @param postLab
     *            kontrola koja predstavlja post-label na formi
     * @param formRow
     *            redak na formi u kojem se nalazi polje. U Java formi beskorisno
     *            jer se njena pozicija ne može postaviti
     * @param formColumn
     *            kolona na formi u kojem se nalazi polje. U Java formi
     *            beskorisno jer se njena pozicija ne može postaviti
     * @param formFieldCharWidth
     *            width of the field on the screen expressed in regular average
     *            chars the font uses
     * @param formFieldCharHeight
     *            height of the field on the screen expressed in regular average
     *            chars the font uses
     * @param formPreLabelRow
     *            redak na formi u kojem se nalazi pre-label. U Java formi
     *            beskorisno jer se njena pozicija ne može postaviti
     * @param formPreLabelColumn
     *            kolona na formi u kojem se nalazi pre-label. U Java formi
     *            beskorisno jer se njena pozicija ne može postaviti
     * @param formPostLabelRow
     *            redak na formi u kojem se nalazi post label. U Java formi
     *            beskorisno jer se njena pozicija ne može postaviti
     * @param formPostLabelColumn
     *            kolona na formi u kojem se nalazi post-label. U Java formi
     *            beskorisno jer se njena pozicija ne može postaviti
     * @param values
     *            niz koji sadži dva stringa koja predstavljaju vrijednosti koje
     *            se mogu upisati u logičko polje. Prva vrijednost je vrijednost
     *            za 'true', a druga za 'false'
     * @param defaultValue
     *            default vrijednost (vrijednost iz niza values)
     * @param form
     *            <code>ClassicForm</code> objekt na koji je vezano ovo polje
     */
    public CheckBoxFormField(String name, String preLab, String postLab, int formRow, int formColumn,
        int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn,
        int formPostLabelRow, int formPostLabelColumn, String[] values, Icon[] displayIcons, String defaultValue,
        ClassicForm form) {
        // The width passed up is two characters wider than asked, e.g. len 5 becomes 7. This
        // leaves room for the check mark next to the text.
        super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth + 2, formFieldCharHeight, formPreLabelRow,
            formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);

        // The value component must exist before the icon and listener steps below, which all cast
        // or use it.
        valueComponent = new FormCheckBoxField();

        // check je li napisan niz
        this.values = values;
        // Exactly two values are required, index 0 meaning selected and index 1 meaning not
        // selected. A null array fails here with NullPointerException before any length check.
        if (values.length != 2) {
            throw new Error("CheckBox " + name + ": Za checkbox treba definirati dvije vrijednosti (true/false)");
        }

        // Icons are optional, but when given there must be two of them, in the same true/false
        // order as values.
        if (displayIcons != null) {
            if (displayIcons.length != 2) {
                throw new Error("CheckBox " + name + ": Morate postaviti dvije ikonice (true/false)");
            }

            // Icons are keyed by stored value so that table renderers can look one up from a raw
            // cell value. If both values are equal, the second put overwrites the first and the
            // map holds one entry.
            icons = new HashMap<String, Icon>();
            for (int i = 0; i < values.length; i++) {
                icons.put(values[i], displayIcons[i]);
            }

            ((JCheckBox) valueComponent).setSelectedIcon(displayIcons[0]);
            ((JCheckBox) valueComponent).setIcon(displayIcons[1]);
        }

        // check je li defaultna jedna od moguće dvije vrijednosti
        if (!defaultValue.equals(values[0]) && !defaultValue.equals(values[1])) {
            // A null defaultValue throws NullPointerException on the equals call above, not this
            // Error. The default is stored below and applied to the check box by clear().
            throw new Error("CheckBox " + name + ": defaultna vrijednost mora biti jedna od dvije navedene");
        }
        this.defaultValue = defaultValue;

        // ubaci 'glup' listener - da se čuju eventovi dobro napisano za combo
        valueComponent.addMouseListener(defaultMouseListener);
        // These shared listeners are the same ones the combo field uses, so form-level mouse and
        // key events are seen here too.
        valueComponent.addKeyListener(defaultKeyListener);

        // There is no scroll pane, so the component placed on the form is the value component
        // itself.
        formComponent = valueComponent;

        // A check box has only two states and cannot express "any", so it takes no part in
        // query-by-example. getQbeString always returns an empty string to match.
        setQueryEnabled(false);
        setFocusEnabled(true);

    }

    /**
     * Postavlja odnosno osvježava vrijednost u CheckBoxu na formi cija vrijednost je
     * dohvacena ovisno od stanja u kojem je FSA tada dohvativši podatak s
     * poslužitelja ili iz <code>WrapperField</code> objekta koji sadrže podatke s
     * formi što će se potom poslati na poslužitelj temeljem korisničkog akcije na
     * formi. Poziva finkciju fireFormFieldValueChanged koja obavijestava sve
     * registrirane listenere
     */
    public void setFormFieldValue() {

        ((JCheckBox) valueComponent).setSelected(wrapperField.getFormatted().equals(values[0]));

        // The enable state follows the FSA. Stable states and query disable the box, while insert
        // and update enable it. DELETE_STARTED matches no branch and leaves the enable state
        // unchanged.
        if (form.getFsa().isStableState()) {
            setActiveForView();
        } else if (form.getFsaState() == FSA.QUERY_STARTED) {
            setActiveForQuery();
        } else if (form.getFsaState() == FSA.INSERT_STARTED) {
            setActiveForInput();
        } else if (form.getFsaState() == FSA.UPDATE_STARTED) {
            setActiveForUpdate();
        }
        // Listeners receive the formatted value when the wrapper field holds a value, and null
        // otherwise. This follows the non-null/null pattern used in setRawValue.
        if (!wrapperField.isNull())
            fireFormFieldValueChanged(wrapperField.getFormatted());
        else
            fireFormFieldValueChanged(null);
    }

    /**
     * Postavlja vrijednost u <code>WrapperField</code> objekt za slanje na
     * poslužitelj. Ovu funkciju treba pozvati samo kada je <code>FSA</code> u
     * stanju u kojem se može unositi novi sadržaj u formu što znači da su u
     * <code>FSA</code> stanje {FSA.INSERT_STARTED, FSA.QUERY_STARTED,
     * FSA.UPDATE_STARTED}. Prvo što se čini u ovoj funkniji je ispituje se koja
     * je vrijednost polja postavljena te se vezi s tim postavlja odgovarajuća
     * vrijednost formata podatka: {"DA", "NE"} ili {"1", "0"} ili {"D", "N"}...
     * Ovu funkciju, zajedno s funkcijom setFormFieldValue, bi trebalo re-implementirati
     * u podklasama
     * 
     * @throws WrapperFieldParserException
     */

    public void getFormFieldValue() throws WrapperFieldParserException {
        // vraca vrijednost cbox-a
        wrapperField.setValue(((JCheckBox) valueComponent).isSelected() ? values[0] : values[1]);
    }

    /**
     * Postavlja vrijendnost <code>FormField</code> komponente ne uključujući njenu
     * <code>WrapperField</code> komponentu na formi.
     * 
     * @param value
     *            objekt koji predstavlja vrijednost kojoj se postavlja
     *            komponenta
     */
    public void setRawValue(Object value) {
        if (value != null) {
            // A value that matches neither entry leaves the selection unchanged, yet listeners are
            // still told that value.
            if (value.toString().equals(values[0]))
                ((JCheckBox) valueComponent).setSelected(true);
            if (value.toString().equals(values[1]))
                ((JCheckBox) valueComponent).setSelected(false);
            fireFormFieldValueChanged(value.toString());
        } else
            fireFormFieldValueChanged(null);
    }

    /**
     * Dohvaća <code>FormField</code> komponentu u formatu prikladnom za čuvanje
     * u vlastitoj tablici koju upravlja aplikacija (najčešće String)
     * 
     * @return Vraća <code>String</code> objekt koji predstavlja raw vrijednost
     *         <code>FormField</code> komponente.
     */

    public Object getRawValue() {
        // The check box is never blank: an unselected box always reports values[1].
        return ((JCheckBox) valueComponent).isSelected() ? values[0] : values[1];
    }

    /**
     * Dohvaća <code>WrapperField</code> objekt u QBE formi
     * 
     * @return Vraća <code>String</code> objekt koji predstavlja QBE komponentu
     *         <code>FormField</code>
     */
    public String getQbeString() {
        // Always empty, because this field is disabled for query.
        return "";
    }

    /**
     * Čiste vrijednost form field-a
     */

    public void clear() {
        ((JCheckBox) valueComponent).setSelected(defaultValue.equals(values[0]));
    }

    /**
     * Ispituje je li u <code>FormField</code> komponenti sadržana prazna vrijednost
     * 
     * @return <code>true</code> ako su polje prazno<br>
     *         <code>false</code> ako polje nije prazno
     */
    public boolean isClear() {
        // nikad nema blank situacije
        return false;
    }

    /**
     * Vraća <b>true</b> ako postoji mogućnost izrezivanja vrijednosti iz polja
     * 
     * @return <b>true</b> ako postoji mogućnost izrezivanja vrijednosti iz polja
     */
    public boolean supportsCut() {
        // nema potrebe za copy cut i paste
        return false;
    }

    /**
     * Vraća <b>true</b> ako postoji mogućnost kopiranja vrijednosti iz polja
     * 
     * @return <b>true</b> ako postoji mogućnost kopiranja vrijednosti iz polja
     */
    public boolean supportsCopy() {
        return false;
    }

    /**
     * Vraća <b>true</b> ako postoji mogućnost lijepljenja vrijednost u polje
     * 
     * @return <b>true</b> ako postoji mogućnost lijepljenja vrijednost u polje
     */
    public boolean supportsPaste() {
        return false;
    }

    /*
     * postavlja u stanje pregled podataka
     */
    public void setActiveForView() {
        super.setActiveForView();
        // The box stays disabled while viewing, so clicks cannot change data outside insert or
        // update.
        valueComponent.setEnabled(false);
    }

    /**
     * Postavlja komponentu u stanje prikladno za dohvat.
     */
    public void setActiveForQuery() {
        super.setActiveForQuery();
        // Disabled while querying as well, matching setQueryEnabled(false).
        valueComponent.setEnabled(false);
    }

    /**
     * Postavlja komponentu u stanje prikladno za unos.
     */
    public void setActiveForInput() {
        super.setActiveForInput();
        valueComponent.setEnabled(true);
    }

    /*
     * postavlja u stanje za izmjenu podataka
     */
    public void setActiveForUpdate() {
        super.setActiveForUpdate();
        valueComponent.setEnabled(true);
    }

    /**
     * Kreira cell renderere i editore koji se koriste unutar tablica. Ova
     * metoda je dobar kandidat za re-implementaciju u podklasama.
     */
    public void createRendererAndEditor() {
        defaultCellRenderer = new CheckBoxCellRenderer(this);
        defaultCellEditor = new CheckBoxCellEditor(this);
    }

    /**
     * Any string other than values[0] is treated as false, including values[1] and unknown text. A
     * null value throws NullPointerException.
     */
    public boolean translateValue(String value) {
        return value.equals(values[0]);
    }

    public String[] getValues() {
        return values;
    }

    public Map<String, Icon> getIcons() {
        return icons;
    }

    /**
     * Pomoćna klasa koja predstavlja vizualnu komponentu checkbox polja
     */

    public class FormCheckBoxField extends JCheckBox implements FocusControlable {
        JCheckBox checkBox;

        /**
         * The wrapper field is updated on every click and on every space key press, so it tracks
         * the box without waiting for focus loss.
         */
        public FormCheckBoxField() {
            setBorder(BorderFactory.createEmptyBorder());
            addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    setWfValue();
                }
            });
        }

        private void setWfValue() {
            try {
                // Writes the new selected state straight into the wrapper field.
                getFormFieldValue();
            } catch (WrapperFieldParserException e1) {
                MessageDialog.error("Pogre\u0161ka pri upisivanju vrijednosti iz checkbox kontrole: \n" + e1.getMessage());
            }
        }

        public JCheckBox getCheckBox() {
            return this;
        }

        public void processKeyEvent(KeyEvent e) {
            // The key event is processed first, so the selection has already toggled when the
            // value is copied.
            super.processKeyEvent(e);
            if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                setWfValue();
            }
        }

    }

    /**
     * Builds a separate check box bound to this field, such as for use as a table cell editor.
     */
    public FormCheckBoxField createNewFormCheckBoxField() {
        return new FormCheckBoxField();
    }
}
