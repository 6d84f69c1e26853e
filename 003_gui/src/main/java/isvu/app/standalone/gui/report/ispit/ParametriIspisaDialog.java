package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.NumberFormatter;
import javax.swing.text.PlainDocument;

/**
 * Dijalog za unos parametara za ispis prijavnica u PDF-u.
 */
public class ParametriIspisaDialog extends BasicDialog {
    // stringovi s labelama za pojedine cekboxove
    private final static String PROLAZNE_OCJENE = "Prolazne ocjene";
    private final static String NEPROLAZNE_OCJENE = 
        "Neprolazne ocjene i nedošli - nije ispit pred povjerenstvom";
    private final static String NEPROLAZNE_OCJENE_POV = 
        "Neprolazne ocjene i nedošli - ispit pred povjerenstvom";

    // stringovi s labelama za pojedine gumbe
    public final static String SORT_IME = 
        "prema ispitivaču, prezimenu i imenu studenta";
    public final static String SORT_JMBAG = "prema ispitivaču i JMBAG-u studenta";

    // "konstantni" stringovi za oznacavanje parametara
    public final static String PR_PROLAZNE_OCJENE = 
        "Parametar ispisa - prolazne ocjene";
    public final static String PR_NEPROLAZNE_OCJENE = 
        "Parametar ispisa - neprolazne ocjene";
    public final static String PR_NEPROLAZNE_OCJENE_POV = 
        "Parametar ispisa - neprolazne ocjene (ispit pred povjerenstvom)";
    public final static String PR_SORT_IME = 
        "Parametar ispisa - redanje prema imenu";
    public final static String PR_SORT_JMBAG = 
        "Parametar ispisa - redanje prema JMBAG-u";
    public final static String NAZ_PRED_BR_MJESTA = 
        "Naziv predmeta - broj mjesta";

    // paneli na glavnom panelu
    private JPanel pane2, paneGl, pane1, pane3;
  
    // ckeckboxovi i gumbi za izlistavanje
    private final JCheckBox chkProlazneOcjene = 
        new JCheckBox(PROLAZNE_OCJENE, true);
    private final JCheckBox chkNeprolazneOcjene = 
        new JCheckBox(NEPROLAZNE_OCJENE, true);
    private final JCheckBox chkNeprolazneOcjenePov = 
        new JCheckBox(NEPROLAZNE_OCJENE_POV, true);
    private JRadioButton sortIme, sortJmbag;
    private JFormattedTextField nazPredBrMjesta;

    // labele
    private JLabel label1, label2, label3;

    // grupa za radiobuttonove
    private ButtonGroup group;

    // zastavica koja govori da li je dijalog otkazan
    private boolean canceled = false;

    // nadglavni prozor; koristimo se s njim za dohvacanje property imena
    private BasicInternalFrame parentFrame;

    /**
     * Konstruktor.
     * 
     * @param parent glavni prozor (pozivatelj ovog dijaloga)
     * @param parentFrame nadglavni prozor; koristimo se s njim za dohvacanje
     *  property imena
     */
    public ParametriIspisaDialog(Frame parent, BasicInternalFrame parentFrame) {
        super(parent, "Ispis prijavnica - parametri");
        this.parentFrame = parentFrame;

        // panel koji ide u fieldPanel
        paneGl = new JPanel();
        paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS)); 

        // prvi panel (redanje prijavnica)
        pane1 = new JPanel(new BorderLayout());
        pane1.setBorder(BorderFactory.createEtchedBorder());
        label1 = new JLabel("Redanje prijavnica:");
        pane1.add(label1, BorderLayout.NORTH);

        JPanel innerPanel1 = new JPanel();
        innerPanel1.setLayout(new BoxLayout(innerPanel1, BoxLayout.Y_AXIS));
        // definiramo gumbe
        group = new ButtonGroup();
        sortIme = new JRadioButton(SORT_IME, true);
        sortJmbag = new JRadioButton(SORT_JMBAG, false);
        group.add(sortIme);
        group.add(sortJmbag);
        // dodamo gumbe u panel
        innerPanel1.add(sortIme, BorderLayout.EAST);
        innerPanel1.add(sortJmbag, BorderLayout.SOUTH);
        pane1.add(innerPanel1, BorderLayout.CENTER);

        // drugi panel (zapisi za koje se ispisuju prijavnice)
        pane2 = new JPanel(new BorderLayout());
        pane2.setBorder(BorderFactory.createEtchedBorder());
        label2 = new JLabel("Zapisi za koje će se ispisati prijavnice:");
        pane2.add(label2, BorderLayout.NORTH);
        // napravimo malo uvlacenje
        pane2.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0),
                                 new Dimension(10, 0)), BorderLayout.CENTER);
        JPanel innerPanel2 = new JPanel();
        innerPanel2.setLayout(new BoxLayout(innerPanel2, BoxLayout.Y_AXIS));
        innerPanel2.add(chkProlazneOcjene);
        innerPanel2.add(chkNeprolazneOcjene);
        innerPanel2.add(chkNeprolazneOcjenePov);
        pane2.add(innerPanel2, BorderLayout.CENTER);

        // treci panel (broj mjesta za naziv predmeta)
        pane3 = new JPanel(new BorderLayout());
        pane3.setBorder(BorderFactory.createEtchedBorder());
        label3 = new JLabel("Broj mjesta (dužina) za ispis " + 
                           "naziva predmeta:");
        pane3.add(label3, BorderLayout.NORTH);
        
        JPanel innerPanel3 = new JPanel();
        NumberFormat format = NumberFormat.getInstance();
        // definiramo sto je uneseno ako nije ništa unešeno
        NumberFormatter formatter = new NumberFormatter(format) {
                // An empty string converts to null instead of causing a ParseException, so the
                // field can be cleared and then saved as an empty property.
                public Object stringToValue(String string) throws ParseException {
                    if ((string == null) || (string.length() == 0)) {
                        return null;
                    }
                    return super.stringToValue(string);
                }
            };
        formatter.setValueClass(Integer.class);
        // The allowed range is 1 to 200. Since invalid edits are not allowed, keystrokes that
        // would leave the range are rejected as they are typed.
        formatter.setMinimum(1);
        formatter.setMaximum(200);
        formatter.setAllowsInvalid(false);
        formatter.setCommitsOnValidEdit(true);
		
        // sada formatiramo ovo tekstualno polje pomocu prethodnog formattera
        nazPredBrMjesta = new JFormattedTextField(formatter);
        nazPredBrMjesta.setColumns(3);

        // postavimo da se upise najvise 3 znaka u polje (broj od 1 do 200)
        nazPredBrMjesta.setDocument(new JTextFieldLimit(3));

        // dodajemo polje za broj mjesta u panel
        innerPanel3.add(nazPredBrMjesta);

        // dodajemo innerPanel3 u pane3
        pane3.add(innerPanel3, BorderLayout.CENTER);

        // sredjivanje glavnog panela
        paneGl.add(pane2);
        paneGl.add(pane1);
        paneGl.add(pane3);
        fieldPanel.add(paneGl, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);

        // All three checkboxes are unchecked before loading, so only the saved true values turn
        // them back on; the true value passed to their constructors is always overridden.
        chkProlazneOcjene.setEnabled(true);
        chkProlazneOcjene.setSelected(false);
        chkNeprolazneOcjene.setEnabled(true);
        chkNeprolazneOcjene.setSelected(false);
        chkNeprolazneOcjenePov.setEnabled(true);
        chkNeprolazneOcjenePov.setSelected(false);

        // Properties must be loaded after the components exist and before pack, so that the
        // restored values are in place when the dialog is sized.
        loadProperties();

        addOkCancelButtons();

        finishAdd();
        pack();
    } //-- ParametriIspisaDialog

    /**
     * Prosiruje dijalog tako da bude sirine barem 400 piksela
     * odnosno visine barem 350 piksela.
     * 
     */
    public void pack() {
        // Sizes smaller than 400 by 350 are raised to those limits, and larger layouts keep their
        // packed size.
        super.pack();
        Dimension size = getSize();
        if (size.width < 400) {
            size.width = 400;
        }
        if (size.height < 350) {
            size.height = 350;
        }
        setSize(size);
    } //-- pack

    /**
     * Otkazuje dijalog.
     * 
     */
    public void cancel() {
        canceled = true;
        super.cancel();
    } //-- cancel

    /**
     * Vraca vrijednost koja govori da li je dijalog otkazan.
     * 
     * @return true ako je dijalog otkazan (klik na cancel ili na close gumb na
     *         dijalogu)
     */
    public final boolean isCanceled() {
        return canceled;
    } //-- isCanceled

    /**
     * Ponasanje u slucaju potvrde dijaloga. Brine se o snimanju
     * svih parametara.
     * 
     */
    public void ok() {
        // Settings are saved only on OK; canceling leaves the previously saved values unchanged.
        saveProperties();
        super.ok();
    } //-- ok

    /**
     * Ucitava postavke parametara.
     * 
     */
    protected void loadProperties() {
        String pomS;
        // ucitamo prolazne ocjene
        pomS = UserPropertyManager.
            getUserProperty(parentFrame.getPropertyName(PR_PROLAZNE_OCJENE));
        // An empty property means nothing was saved, so the default from the constructor is kept.
        // Any text other than true, ignoring case, reads as false.
        if (!pomS.equals("")) {
            chkProlazneOcjene.setSelected(Boolean.valueOf(pomS).booleanValue());
        }
        // ucitamo neprolazne ocjene
        pomS = UserPropertyManager.
            getUserProperty(parentFrame.getPropertyName(PR_NEPROLAZNE_OCJENE));
        if (!pomS.equals("")) {
            chkNeprolazneOcjene.setSelected(Boolean.valueOf(pomS).
                                            booleanValue());
        }
        // ucitamo pov neprolazne ocjene
        pomS = UserPropertyManager.
            getUserProperty(parentFrame.getPropertyName(PR_NEPROLAZNE_OCJENE_POV));
        if (!pomS.equals("")) {
            chkNeprolazneOcjenePov.setSelected(Boolean.valueOf(pomS).
                                               booleanValue());
        }
        // ucitamo sort po imenima
        pomS = UserPropertyManager.
            getUserProperty(parentFrame.getPropertyName(PR_SORT_IME));
        if (!pomS.equals("")) {
            // Both sort buttons are in one group, so whichever of them is set to selected last
            // wins. Setting a button to false does not select the other one.
            sortIme.setSelected(Boolean.valueOf(pomS).booleanValue());
        }
        // ucitamo sort po jmbag-u
        pomS = UserPropertyManager.
            getUserProperty(parentFrame.getPropertyName(PR_SORT_JMBAG));
        if (!pomS.equals("")) {
            sortJmbag.setSelected(Boolean.valueOf(pomS).booleanValue());
        }
        // ucitamo nazPredBrMjesta
        pomS = UserPropertyManager.
            getUserProperty(parentFrame.getPropertyName(NAZ_PRED_BR_MJESTA));
        if (!pomS.equals("")) {
            // A saved value that is not an integer makes Integer.valueOf throw, which aborts the
            // rest of loading and construction.
            nazPredBrMjesta.setValue(Integer.valueOf(pomS));
        }
    } //-- loadProperties

    /**
     * Brine se o snimanju odabranih parametara.
     * 
     */
    protected void saveProperties() {
        // snimimo prolazne ocjene
        UserPropertyManager.
            setUserProperty(parentFrame.getPropertyName(PR_PROLAZNE_OCJENE),
                            (new Boolean(chkProlazneOcjene.isSelected())).toString());
        // snimimo neprolazne ocjene
        UserPropertyManager.
            setUserProperty(parentFrame.getPropertyName(PR_NEPROLAZNE_OCJENE),
                            (new Boolean(chkNeprolazneOcjene.isSelected())).toString());
        // snimimo pov neprolazne ocjene
        UserPropertyManager.
            setUserProperty(parentFrame.getPropertyName(PR_NEPROLAZNE_OCJENE_POV),
                            (new Boolean(chkNeprolazneOcjenePov.isSelected())).toString());
        // snimimo sort imena
        UserPropertyManager.
            setUserProperty(parentFrame.getPropertyName(PR_SORT_IME),
                            (new Boolean(sortIme.isSelected())).toString());
        // snimimo sort jmbaga
        UserPropertyManager.
            setUserProperty(parentFrame.getPropertyName(PR_SORT_JMBAG),
                            (new Boolean(sortJmbag.isSelected())).toString());
        // snimimo broj znakova naziva predmeta
        UserPropertyManager.
            setUserProperty(parentFrame.getPropertyName(NAZ_PRED_BR_MJESTA),
                            nazPredBrMjesta.getValue() == null ? "" :
                            nazPredBrMjesta.getValue().toString());

    } //-- saveProperties

    /**
     * Klasa Document koja jedino što radi je da u pripadno
     * tekstualno polje ne ubacuje više od limit znakova.
     *
     */
    private class JTextFieldLimit extends PlainDocument {

        // najveći dozvoljeni broj znakova
        private int limit;

        /**
         * Konstruktor.
         *
         * @param limit najveci dozvoljeni broj znakova u povoljnom
         *        tekstualnom polju za koje klasa vrijedi
         */
        JTextFieldLimit(int limit) {
            this.limit = limit;
        } //-- JTextFieldLimit

        /**
         * Metoda koja se brine da tekstualno polje ne sadrzi više
         * od limit znakova (potrebno override-ati metodu insertString
         * od klase PlainDocument).
         *
         * @param offset pozicija u tom strigu na kojoj se dodaje znak
         * @param str string koji se ubacuje u podatak ove instance
         * @param attr skup atributa koji se provjerava pri ubacivanju
         * @throws BadLocationException ako je lokacija neispravna
         */
        public void insertString(int offset, String str,
                                 AttributeSet attr)
            throws BadLocationException {
            // Null input is ignored without error.
            if (str == null) {
                return;
            }
            // The whole insertion is dropped if it would go over the limit. For example, pasting
            // "45" into "12" when the limit is 3 inserts nothing.
            if ((getLength() + str.length()) <= limit) {
                super.insertString(offset, str, attr);
            }
        } //-- insertString
    } //-- class JTextFieldLimit
} //-- class ParametriIspisaDialog
