/*
 * Builds an internal frame with filter combos on the left, a day-by-interval grid of placed Sat
 * components on the right, and a panel of unplaced Sat components below, and keeps all three in
 * step with the database. init runs kreirajProzor and then fillBasicCombos in a background job.
 * cboAkGod and cboSemestar refill the four lower combos, and a change in any of those calls
 * refreshView, which clears both panels and reloads them through stored procedures.
 * ACTION_PERFORMING is a string state that every open RasporedFrame reads, and that other
 * RasporedFrame instances overwrite, so only one frame at a time holds edit mode between beginWork
 * and commitWork or rollbackWork.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.JLinkButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.util.raspored.RasporedXMLGenerator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.w3c.dom.Document;

/**
 * Each Sat and ZauzetiTermin gets this frame through setRasporedActionPermitter and can then ask
 * isActionPermitted. As an ActionListener, the frame receives the keyboard bindings registered in
 * kreirajProzor, and each of them ends in executeAction with the binding's command string.
 */
public class RasporedFrame extends BasicInternalFrame implements RasporedActionPermitter, ActionListener {

    // Kljucevi korisnickih postavki.
    public static final String AK_GODINA = "akGodina";
    /**
     * AK_GODINA and these two keys go through getPropertyName in both saveContext and
     * fillBasicCombos. The three values written on close are therefore the ones read on the next
     * opening: the cboAkGod item as text, the cboSemestar item text and the lblIzabraniTjedni
     * label text.
     */
    public static final String RBRELTUSTNAST = "rbrEltUstNast";
    public static final String OZNACENI_TJEDNI = "oznaceniTjedni";

    // Oznaka koja se prikazuje kad su odabrani svi tjedni nastave.
    private static final String STR_SVI_TJEDNI = "Svi tjedni";

    // Oznaka koja se prikazuje kad nije odabran nijedan tjedan.
    private static final String STR_NIJEDAN_TJEDAN = "Bilo koji";

    /**
     * ACTION_DELETE_COMPONENT is a command compared in executeAction and isActionPermittedDefault.
     * ACTION_UPDATE_OTHER and ACTION_NOT_UPDATEABLE are only ever stored in ACTION_PERFORMING as
     * states. All checks are plain equals, so each string must differ from every other command
     * string.
     */
    public static String ACTION_DELETE_COMPONENT = "Brisanje sati";
    public static String ACTION_UPDATE_OTHER = "Izmjena u drugom prozoru";
    public static String ACTION_NOT_UPDATEABLE = "Nije za izmjenu";

    /**
     * Command keys for the Ctrl+arrow bindings; executeAction turns them into cell steps of (0,1),
     * (0,-1), (-1,0) and (1,0), which it passes to moveInCellsAndUpdate.
     */
    private static String ACTION_DOWN_ARROW = "Dolje";
    private static String ACTION_UP_ARROW = "Gore";
    private static String ACTION_LEFT_ARROW = "Lijevo";
    private static String ACTION_RIGHT_ARROW = "Desno";

    /**
     * ACTION_DUPLICATE is bound to Ctrl+D, ACTION_COPY_COMPONENT repeats it a chosen number of
     * times, and ACTION_INFO opens the details dialog of a single selected Sat; the last two are
     * reached only through toolbar buttons.
     */
    private static String ACTION_DUPLICATE = "Dupliciranje sata";
    private static String ACTION_COPY_COMPONENT = "Kopiranje sati";
    private static String ACTION_INFO = "Info";

    // ===================================================================================
    // Komponente potrebne za kreiranje forme za raspored.
    // ===================================================================================
    DataComboBox cboAkGod;
    /**
     * cboSemestar holds two items in a fixed order, and every query and procedure call sends
     * getSelectedIndex() + 1. The first item therefore maps to 1 and the second to 2; reordering
     * or adding items would change the value sent to the database.
     */
    DataComboBox cboSemestar;

    /**
     * fillNonBasicCombos rebuilds these four combos on each change of cboAkGod or cboSemestar, and
     * they start with no selection. refreshView and both loaders treat a combo as a filter only
     * when its isItemChoosed returns true, and pass null for it otherwise.
     */
    DataComboBox cboGrupa;
    DataComboBox cboDvorana;
    DataComboBox cboPredmet;
    DataComboBox cboNastavnik;
    /**
     * The label text is also stored state: saveContext writes it, fillBasicCombos parses it back
     * into tjedniKriterij, and printRaspored passes it to the XML generator. It must stay
     * STR_SVI_TJEDNI, STR_NIJEDAN_TJEDAN or numbers separated by commas and spaces.
     */
    JLabel lblIzabraniTjedni;
    JButton buttonIzaberi;

    /**
     * leftPanel is assigned only in createComboPanel, so kreirajProzor must call that method
     * before setting its border or placing it in the split pane.
     */
    JPanel leftPanel;
    /**
     * tjedniRaspored owns the grid container that refreshView clears and the loaders fill;
     * satiZaRaspored owns satiPanel, where the unplaced Sat components are added.
     */
    TjedniRaspored tjedniRaspored;
    SatiZaRaspored satiZaRaspored;

    // =========== Postavke =========================================================
    JLabel lblMessage = new JLabel("", SwingConstants.CENTER);

    /**
     * Holds one of four values. Empty means a group-only view this frame may edit; "Izmijeni (F9)"
     * means this frame is editing; ACTION_UPDATE_OTHER means another RasporedFrame is editing;
     * ACTION_NOT_UPDATEABLE means a filter other than cboGrupa alone is set. Other RasporedFrame
     * instances read it in kreirajProzor and overwrite it in notifyUpdateEnabled.
     * isActionPermitted, isActionPermittedDefault and canClose all decide from it.
     */
    public String ACTION_PERFORMING = "";
    /**
     * Parsed once when the frame is constructed and sent as the first parameter of every query and
     * procedure here; if the value's text is not an integer, construction throws
     * NumberFormatException.
     */
    int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
    Connection conn = DbManager.getDefaultConnection();

    // Lista koja sadrzi numericke vrijednosti tjedana koje korisnik zeli da budu na
    // rasporedu. Sadrzi broj tjedana u intervalu [1...brojTjedanaNastave].
    ArrayList tjedniKriterij = new ArrayList();
    /**
     * Created in kreirajProzor and used only by printRaspored, which pushes fresh settings into it
     * before each document.
     */
    RasporedXMLGenerator rasporedXMLGenerator;

    // =========== Metode ===========================================================
    /**
     * Modifikator: protected Funkcionalnost: Vrsi inicijalizaciju prozora.
     */
    protected void init() {
        // kreirajProzor must finish before fillBasicCombos, because it creates every combo that
        // fillBasicCombos fills. lblMessage is the label handed to the dialog below, so each
        // setText call changes the progress text shown while the job runs.
        LongJobThread job = new LongJobThread() {
            public void run() {
                lblMessage.setText("Kreiranje prozora");
                kreirajProzor();

                lblMessage.setText("Dohvat akademske godine i semestara.");
                fillBasicCombos();
                super.run();
            }
        };

        // The anonymous subclass gives messageOK an empty body, so nothing further happens when
        // the dialog reports it. setJob comes before startJob so that the dialog has the job to
        // run.
        LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(), this, "Pripremanje podataka", lblMessage, 0, false)  {
            public void messageOK() {
            }
        };

        d.setJob(job);
        d.startJob();
    }

    /**
     * Modifikator: javni Funkcionalnost: Kreira prozor rasporeda.
     */
    public void kreirajProzor() {
        // The generator is built once per window on the default connection and toolkit, and every
        // printRaspored call reuses it.
        rasporedXMLGenerator = new RasporedXMLGenerator(DbManager.getDefaultConnection(), DbManager.getDefaultToolkit());

        // ===== 1. Ucitavanje svih elemenata iz datoteke sa postavkama ============
        lblMessage.setText("Čitanje vrijednosti iz datoteke sa postavkama.");
        // Settings from the file are read before database data. readDbData returns error text
        // instead of throwing; that text is kept in pogreske and shown only after the whole window
        // has been assembled.
        RasporedConstants.readAllFromFile();

        // ===== 2. Ucitavanje svih elemenata iz baze podataka =====================
        lblMessage.setText("Dohvaćanje podataka o dvoranama, tjednima nastave i dr.");
        String pogreske = RasporedConstants.readDbData();
        // ===== 3. Kreiranje komponenti rasporeda ==================================

        tjedniRaspored = new TjedniRaspored();
        satiZaRaspored = new SatiZaRaspored();

        // ===== 4. Slaganje svih komponenti u panele ================================
        createComboPanel();
        // createComboPanel has just created leftPanel and every combo; none of them exists before
        // this point.
        leftPanel.setBorder(BorderFactory.createEtchedBorder());

        JScrollPane tjedniRasporedScrollPane = new JScrollPane(tjedniRaspored);
        tjedniRasporedScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        tjedniRasporedScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        tjedniRasporedScrollPane.setBorder(BorderFactory.createEtchedBorder());

        JPanel rightPanel = new JPanel(new BorderLayout());
        // toolbar is the inherited tool bar, placed in the north slot above the scroll pane, so it
        // stays in view while the grid scrolls.
        rightPanel.add(toolbar, BorderLayout.NORTH);
        rightPanel.add(tjedniRasporedScrollPane, BorderLayout.CENTER);
        // The horizontal split holds the filter panel and the grid; the vertical split below puts
        // satiZaRaspored under both.
        JSplitPane gornjiPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                true, leftPanel, rightPanel);
        // satiZaRaspored gets this frame as its action permitter, the same way each Sat and
        // ZauzetiTermin does later.
        satiZaRaspored.setRasporedActionPermitter(this);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true,
                gornjiPanel, satiZaRaspored);
        // The divider sits at three quarters of the frame's preferred height, leaving the rest for
        // the unplaced panel; a preferred height of 800 gives 600 after the cast.
        split.setDividerLocation((int) (getPreferredSize().getHeight() * 0.75));
        getContentPane().add(split);

        // Only a RasporedPanel container is linked to satiZaRaspored; any other container type is
        // left without that link.
        if (tjedniRaspored.rasporedComponentContainer instanceof RasporedPanel) {
            ((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                    .setSatiZaRaspored(satiZaRaspored);
        }

        // ===== 5. Ako je neki drugi prozor rasporeda u nacinu izmjene, ovaj
        // prozor se ne smije mijenjati.
        ACTION_PERFORMING = "";
        // This frame's own ACTION_PERFORMING was just cleared, so even if the loop reaches this
        // frame it never matches. Any other RasporedFrame already in "Izmijeni (F9)" puts this new
        // frame into ACTION_UPDATE_OTHER from the start. With no desktop pane the scan is skipped
        // and the state stays empty.
        JDesktopPane desktopPane = mainFrame.getDesktopPane();
        if (desktopPane != null) {
            JInternalFrame children[] = desktopPane.getAllFrames();
            for (int i = 0; i < children.length; i++) {
                BasicInternalFrame child = (BasicInternalFrame) children[i];
                if (child instanceof RasporedFrame) {
                    if (((RasporedFrame) child).ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                        ACTION_PERFORMING = ACTION_UPDATE_OTHER;
                    }
                }
            }
        }

        lblMessage.setText("Odabiranje tjedana nastave.");
        // The default holds every number from 1 to RasporedConstants.brojTjedanaNastave, e.g. 15
        // entries for a value of 15. fillBasicCombos, which init runs next, clears the list and
        // rebuilds it from the stored property, so this default and its label last only until
        // then.
        for (int i = 1; i <= RasporedConstants.brojTjedanaNastave; i++) {
            tjedniKriterij.add(new Integer(i));
        }

        lblIzabraniTjedni.setText(STR_SVI_TJEDNI);

        // Each binding sends its command string to actionPerformed and so to executeAction.
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires the bindings while focus is on any component
        // inside this frame. Copy, info and help have no key here and are reached only through
        // toolbar buttons.
        registerKeyboardAction(this, ACTION_DELETE_COMPONENT, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, "Obriši (F3)", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, "Izmijeni (F9)", KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, "Prihvati (F10)", KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, "Odbaci (ESC)", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, ACTION_DOWN_ARROW, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, ACTION_UP_ARROW, KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, ACTION_LEFT_ARROW, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, ACTION_RIGHT_ARROW, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, ACTION_DUPLICATE, KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // readDbData signals success with an empty string; any other text is shown once, after the
        // layout and key bindings are in place.
        if (!pogreske.equals("")) {
            MessageDialog.error("Prilikom učitavanja prozora dogodile su " +
                    "sljedeće pogreške:\n\n" + pogreske + "\n\n Moguće je da zbog ovoga aplikacija neće ispravno raditi.");
        }
    }

    /**
     * Modifikator: protected Funkcionalnost: Stvara panel na kojemu su smjesteni
     * combo box-ovi i relevantne labele.
     */
    protected void createComboPanel() {
        // Both panels use a single column of alternating label and control rows: six rows (three
        // pairs) above and eight rows (four pairs) below. Adding a pair means raising the row
        // count by two, otherwise GridLayout opens an extra column.
        lblMessage.setText("Kreiranje panela sa lijeve strane.");
        JPanel upperComboPanel = new JPanel();
        JPanel lowerComboPanel = new JPanel();

        upperComboPanel.setLayout(new GridLayout(6, 1));
        upperComboPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

        cboAkGod = new DataComboBox();
        cboSemestar = new DataComboBox();
        JLabel lblAkGod = new JLabel("Ak. god.");
        JLabel lblSemestar = new JLabel("Semestar");
        JLabel lblTjedni = new JLabel("Tjedni izvođenja");

        lblIzabraniTjedni = new JLabel();

        buttonIzaberi = new JButton("Odaberi");
        // lblIzabraniTjedni and buttonIzaberi share one grid row: the label stretches in the
        // center and the button keeps its own width on the east.
        JPanel cboTjedniPanel = new JPanel(new BorderLayout());

        cboTjedniPanel.add(lblIzabraniTjedni, BorderLayout.CENTER);
        cboTjedniPanel.add(buttonIzaberi, BorderLayout.EAST);

        upperComboPanel.add(lblAkGod);
        upperComboPanel.add(cboAkGod);
        upperComboPanel.add(lblSemestar);
        upperComboPanel.add(cboSemestar);
        upperComboPanel.add(lblTjedni);
        upperComboPanel.add(cboTjedniPanel);

        // ===============================================================================
        lowerComboPanel.setLayout(new GridLayout(8, 1));
        lowerComboPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

        JLabel lblGrupa = new JLabel("Grupa");
        JLabel lblDvorana = new JLabel("Dvorana");
        JLabel lblPredmet = new JLabel("Predmet");
        JLabel lblNastavnik = new JLabel("Nastavnik");
        cboGrupa = new DataComboBox();
        cboDvorana = new DataComboBox();
        cboPredmet = new DataComboBox();
        cboNastavnik = new DataComboBox();

        lowerComboPanel.add(lblGrupa);
        lowerComboPanel.add(cboGrupa);
        lowerComboPanel.add(lblDvorana);
        lowerComboPanel.add(cboDvorana);
        lowerComboPanel.add(lblPredmet);
        lowerComboPanel.add(cboPredmet);
        lowerComboPanel.add(lblNastavnik);
        lowerComboPanel.add(cboNastavnik);

        // ===============================================================================
        leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout());
        leftPanel.add(upperComboPanel, BorderLayout.NORTH);
        // The filler is 15 pixels wide and zero tall. The two combo panels keep their preferred
        // heights at the top and bottom, and any extra height goes to the center.
        leftPanel.add(new Box.Filler(
                new Dimension(15, 0),
                new Dimension(15, 0),
                new Dimension(15, 0)), BorderLayout.CENTER);
        leftPanel.add(lowerComboPanel, BorderLayout.SOUTH);

        // ===============================================================================
        ActionListener basicAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fillNonBasicCombos();
            }
        };
        // A change of cboAkGod or cboSemestar invalidates every lower combo, because all their
        // queries filter on the selected values of both.
        cboAkGod.addActionListener(basicAL);
        cboSemestar.addActionListener(basicAL);

        // ===============================================================================
        ActionListener nonBasicAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshView();
            }
        };
        // A change in any lower combo redraws from scratch, because refreshView clears both panels
        // before reloading.
        cboGrupa.addActionListener(nonBasicAL);
        cboDvorana.addActionListener(nonBasicAL);
        cboNastavnik.addActionListener(nonBasicAL);
        cboPredmet.addActionListener(nonBasicAL);

        // ===============================================================================
        ActionListener buttonAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showTjedniSelection();
            }
        };
        buttonIzaberi.addActionListener(buttonAL);
    }

    /**
     * Modifikator: private Javnost: Poziv iza Izaberi button-a. Funkcionalnost: Prikaz
     * dijaloga za odabir tjedna (koji moze biti vise tjedana ili bilo koji tjedni).
     */
    private void showTjedniSelection() {
        // The dialog opens with the current tjedniKriterij and, if confirmed, replaces it with the
        // returned list; cancelling keeps both list and label and skips refreshView. The label
        // depends only on the list size: a size equal to RasporedConstants.brojTjedanaNastave
        // gives STR_SVI_TJEDNI, zero gives STR_NIJEDAN_TJEDAN, and anything else gives a list.
        TjedniSelectionDialog tsd = new TjedniSelectionDialog(
                getMainFrame(), "Odabir tjedana");
        tsd.show(tjedniKriterij);
        if (tsd.getUserAnswer()) {
            tjedniKriterij = (ArrayList) tsd.getSelectedTjedni();
            // Provjera jesu li odabrani svi tjedni, nijedan ili samo neki.
            if (tjedniKriterij.size() == RasporedConstants.brojTjedanaNastave) {
                lblIzabraniTjedni.setText(STR_SVI_TJEDNI);
            } else if (tjedniKriterij.isEmpty()) {
                lblIzabraniTjedni.setText(STR_NIJEDAN_TJEDAN);
            } else {
                // Starts from two spaces, appends each number followed by ", ", then cuts the last
                // two characters: for [2, 5, 9] the text "  2, 5, 9, " becomes "  2, 5, 9".
                // fillBasicCombos later splits this on commas and spaces, so the leading spaces
                // are skipped there.
                String tjedni = "  ";
                for (int i = 0; i < tjedniKriterij.size(); i++) {
                    tjedni += tjedniKriterij.get(i).toString() + ", ";
                }
                lblIzabraniTjedni.setText(tjedni.substring(0, tjedni.length() - 2));
            }
            refreshView();
        }
    }

    /**
     * Modifikator: private Javnost: Samo iz init(). Funkcionalnost: Inicijalizacija
     * combo box-ova pod brojem 1-4.
     */
    private void fillBasicCombos() {
        // 1. ak. god.
        SmallintField akGodOd = new SmallintField();
        // The lowest item comes from akGodinaNPOd in the parameter row for sifVU. When
        // executeSelectIntoAndRelease returns false, nothing is added to cboAkGod and no selection
        // is made.
        try {
            ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            String upit = "SELECT akGodinaNPOd FROM " + paramVUWrapper.getTableSelectName() +
                    " paramVU WHERE sifVU = " + sifVU;
            if (DbStatement.executeSelectIntoAndRelease(upit,
                    new WrapperField[]{akGodOd})) {
                // Items run from that value through RasporedConstants.getAkGodina() + 1, but never
                // past 2018. For example, a start of 2012 with getAkGodina() of 2016 gives the six
                // items 2012 to 2017, while getAkGodina() of 2020 stops at 2018.
                int pocGod = akGodOd.getIntValue();
                int krajGod = RasporedConstants.getAkGodina() + 1;
                if (krajGod > 2018) {
                    krajGod = 2018;
                }
                for (int i = pocGod; i <= krajGod; i++) {
                    cboAkGod.addItem(new Integer(i));
                }

                // A stored value above 2018 selects the last item instead, and a stored value that
                // is not an integer makes Integer.valueOf throw NumberFormatException. With
                // nothing stored, the second-to-last item is chosen, which equals getAkGodina()
                // whenever the 2018 cap did not shorten the range, e.g. 2016 out of 2012 to 2017.
                // With fewer than two items no selection is made.
                String zadnjaAkGod =
                        UserPropertyManager.getUserProperty(getPropertyName(AK_GODINA));
                if (!zadnjaAkGod.equals("")) {
                    if (Integer.valueOf(zadnjaAkGod).intValue() > 2018) {
                        cboAkGod.setSelectedItem(new Integer(krajGod));
                    } else {
                        cboAkGod.setSelectedItem(new Integer(zadnjaAkGod));
                    }
                } else { // Poziva se prvi dohvat rasporeda, dohvati zadnju akademsku
                    // godinu
                    if (cboAkGod.getItemCount() >= 2) {
                        cboAkGod.setSelectedIndex(cboAkGod.getItemCount() - 2);
                    }
                }

            }
        } catch (SQLException e) {
            // A database error stops here, so cboSemestar, tjedniKriterij and the lower combos are
            // not filled at all.
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    DbManager.interpret(e));
            return;
        }

        // 2. sem.
        cboSemestar.addItem("zimski");
        cboSemestar.addItem("ljetni");
        String zadnjiSemestar =
                UserPropertyManager.getUserProperty(getPropertyName(RBRELTUSTNAST));
        if (!zadnjiSemestar.equals("")) {
            cboSemestar.setSelectedItem(zadnjiSemestar);
        } else // Poziva se prvi dohvat rasporeda, dohvati trenutni semestar
        {
            try {
                SmallintField rbrEltUstNast = new SmallintField();
                String upit = "SELECT rbrElUstNast FROM danRbrUstrojNast" +
                        " WHERE sifVU = " + sifVU + " AND akgodina = " +
                        cboAkGod.getSelectedItem().toString() +
                        " AND TODAY BETWEEN datumod AND datumdo";
                if (DbStatement.executeSelectIntoAndRelease(upit,
                        new WrapperField[]{rbrEltUstNast})) {
                    // The returned number selects the item at that number minus one, so a returned
                    // 2 picks the second item; when no row matches TODAY, the selection stays
                    // unchanged.
                    int rbrEUN = rbrEltUstNast.getIntValue(); // 1 je zimski
                    cboSemestar.setSelectedItem(cboSemestar.getItemAt(rbrEUN - 1));
                }
            } catch (SQLException e) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                        DbManager.interpret(e));
                return;
            }
        }

        // 3. tjedni
        String oznaceniTjedni =
                UserPropertyManager.getUserProperty(getPropertyName(OZNACENI_TJEDNI));
        // The list is always cleared, then rebuilt. STR_SVI_TJEDNI gives every number from 1 to
        // RasporedConstants.brojTjedanaNastave. STR_NIJEDAN_TJEDAN or "Nijedan tjedan" leave it
        // empty. Any other text is split on commas and spaces into Integers, e.g. "  2, 5, 9"
        // gives 2, 5 and 9; a token that is not an integer throws NumberFormatException out of
        // this method.
        tjedniKriterij.clear();
        if (!oznaceniTjedni.equals("")) {
            if (oznaceniTjedni.equals(STR_SVI_TJEDNI)) {
                for (int i = 1; i <= RasporedConstants.brojTjedanaNastave; i++) {
                    tjedniKriterij.add(new Integer(i));
                }
            } else if (oznaceniTjedni.equals(STR_NIJEDAN_TJEDAN)
                    || oznaceniTjedni.equals("Nijedan tjedan")) {
                // Nijedan tjedan
            } else // Popis tjedana odvojenih zarezima
            {
                StringTokenizer st = new StringTokenizer(oznaceniTjedni, ", ");
                String tmp = "";
                while (st.hasMoreTokens()) {
                    tmp = st.nextToken();
                    tjedniKriterij.add(new Integer(tmp));
                }
            }
            // The label shows the stored text unchanged, so saveContext writes the same text back.
            lblIzabraniTjedni.setText(oznaceniTjedni);
        } else {
            // With nothing stored, the list stays empty and the label reads STR_NIJEDAN_TJEDAN.
            // displayRaspored treats an empty list as no restriction: its comparison loop never
            // runs, so no reservation is skipped.
            lblIzabraniTjedni.setText(STR_NIJEDAN_TJEDAN);
        }
        // 4. pozovi nebazicne
        fillNonBasicCombos();
    }

    /**
     * Modifikator: private Javnost: Iz fillBasicCombos() i pri promjeni akademske
     * godine ili semestra. Funkcionalnost: Inicijalizacija combo box-ova pod brojem 5-8.
     */
    private void fillNonBasicCombos() {
        // 5. grupa
        cboGrupa.removeAllItems();
        // All four combos are emptied first, so a new cboAkGod or cboSemestar choice replaces the
        // previous items instead of adding to them.
        cboDvorana.removeAllItems();
        cboNastavnik.removeAllItems();
        cboPredmet.removeAllItems();

        // One cursor serves the group, course and teacher queries in turn; each openAndRelease
        // call reuses it for the next query.
        DbCursor dbcursor = new DbCursor();

        // Groups are read for sifVU, the selected cboAkGod item and the cboSemestar index plus
        // one; index 1, for example, sends rbrElUstNast = 2.
        String upit = "SELECT UNIQUE(oznGrupa) FROM grupaZaNastPred" +
                " WHERE sifVU = " + sifVU +
                " AND akgodina = " + cboAkGod.getSelectedItem().toString() +
                " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1) +
                " ORDER BY oznGrupa";
        CharField oznGrupa = new CharField();
        IntegerField sifPred = new IntegerField();
        SmallintField rbrIzvedba = new SmallintField();
        SmallintField rbrKompIzvPred = new SmallintField();

        // cboGrupa, cboPredmet and cboNastavnik each get a single-space item first. After filling,
        // setSelectedIndex(-1) leaves every lower combo without a selection, so a refill never
        // keeps a filter from the previous cboAkGod or cboSemestar choice.
        cboGrupa.addItem(" ");
        lblMessage.setText("Dohvaćanje nastavnih grupa za predmet u semestru.");
        try {
            dbcursor.openAndRelease(upit, new WrapperField[]{oznGrupa});
            while (dbcursor.fetchNext()) {
                // Text and data are the same oznGrupa value. The loaders read the group with
                // getSelectedItem, whereas cboDvorana and cboNastavnik are read through
                // getItemData and cboPredmet through getSelectedData.
                cboGrupa.addItem(oznGrupa.getFormatted(), oznGrupa.getFormatted());
            }
        } catch (SQLException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    DbManager.interpret(e));
            // An error here returns before cboDvorana, cboPredmet and cboNastavnik are refilled,
            // so those three stay empty.
            return;
        }

        cboGrupa.setSelectedIndex(-1);

        // 6. dvorane
        cboDvorana.addItemsFromMapSortedByValue(RasporedConstants.mapDvorana);

        // cboDvorana is filled from RasporedConstants.mapDvorana, loaded by readDbData in
        // kreirajProzor, so its items do not depend on cboAkGod or cboSemestar and it gets no
        // single-space item. The loaders cast its item data to Integer.
        cboDvorana.setSelectedIndex(-1);

        // 7. predmet
        lblMessage.setText("Dohvaćanje predmeta.");
        CharField nazPred = new CharField();

        // Each row becomes one item with text like "<nazPred> (1234, komp. 2)". Its data is a
        // HashMap keyed "sifPred", "rbrIzvedba" and "rbrKompIzvPred", the same keys that
        // displayRaspored and printRaspored read back, so renaming a key here breaks both.
        upit = "SELECT kompIzvPredAkGod.sifPred, nazPred, rbrIzvedba, rbrKompIzvPred " +
                " FROM kompIzvPredAkGod INNER JOIN vpred ON kompIzvPredAkGod.sifPred = vPred.sifPred " +
                " WHERE sifVU = " + sifVU +
                " AND akgodina = " + cboAkGod.getSelectedItem().toString() +
                " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1) +
                " ORDER BY nazPred";
        cboPredmet.addItem(" ");
        try {
            dbcursor.openAndRelease(upit,
                    new WrapperField[]{sifPred, nazPred, rbrIzvedba, rbrKompIzvPred});

            while (dbcursor.fetchNext()) {
                // A new map per row keeps each item's values apart, because fetchNext overwrites
                // the same field objects on every row.
                HashMap kljucPred = new HashMap();
                kljucPred.put("sifPred", sifPred.getInteger());
                kljucPred.put("rbrIzvedba", rbrIzvedba.getShort());
                kljucPred.put("rbrKompIzvPred", rbrKompIzvPred.getShort());

                cboPredmet.addItem(nazPred.getFormatted() + " (" +
                        sifPred.getInteger().toString()
                        + ", komp. " + rbrKompIzvPred.getShort().toString() + ")", kljucPred);
            }
        } catch (SQLException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    DbManager.interpret(e));
            return;
        }
        cboPredmet.setSelectedIndex(-1);

        // 8. nastavnici
        CharField oznOsoba = new CharField();
        CharField imeOsoba = new CharField();
        CharField prezOsoba = new CharField();
        // Rows are read for the selected cboAkGod item and the cboSemestar index plus one. They
        // are limited to sifpred values whose pred row has sifVU equal to
        // Globals.temUstanova.sifOrgJed, the same value sifVU itself was parsed from. DISTINCT
        // removes repeated rows, and the result is ordered by prezOsoba.
        upit = "SELECT DISTINCT izvodjac.oznOsoba, imeOsoba, prezOsoba" +
                " FROM izvodjac, vOsobaPub " +
                " WHERE izvodjac.oznOsoba = vOsobaPub.oznOsoba " +
                " AND akgodinaizvkom = " + cboAkGod.getSelectedItem().toString() +
                " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1) +
                " AND sifpred IN (SELECT sifpred FROM pred WHERE sifVU = " +
                Globals.temUstanova.sifOrgJed.getIntValue() + ")" +
                " ORDER BY prezOsoba";
        cboNastavnik.addItem(" ");
        lblMessage.setText("Dohvaćanje izvođača.");
        try {
            dbcursor.openAndRelease(upit,
                    new WrapperField[]{oznOsoba, imeOsoba, prezOsoba});
            while (dbcursor.fetchNext()) {
                // The combo shows "prez, ime" while the item data is oznOsoba, which the loaders
                // pass on as p_oznOsoba.
                cboNastavnik.addItem(
                        prezOsoba.getFormatted() + ", " + imeOsoba.getFormatted(),
                        oznOsoba.getFormatted());
            }
        } catch (SQLException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    DbManager.interpret(e));
            return;
        }
        cboNastavnik.setSelectedIndex(-1);
    }

    /**
     * Modifikator: private Funkcionalnost: Funkcija osvjezavanja koja se poziva iz
     * combobox-a.
     */
    private void refreshView() {
        // Grid and unplaced panel are emptied before anything is loaded, so every call starts from
        // a blank view. Any chosen filter triggers displayRasporedUDialogu. cboGrupa chosen alone
        // also loads the unplaced components, and only that case leaves this frame editable.
        setWaitCursor();
        // Obrisi sva dosadasnja zauzeca nastave.
        tjedniRaspored.rasporedComponentContainer.removeAll();
        tjedniRaspored.rasporedComponentContainer.invalidate();
        tjedniRaspored.rasporedComponentContainer.revalidate();
        tjedniRaspored.rasporedComponentContainer.repaint();

        // Obrisi sve grupe za raspored od dosada.
        satiZaRaspored.satiPanel.removeAll();
        satiZaRaspored.satiPanel.invalidate();
        satiZaRaspored.satiPanel.revalidate();
        satiZaRaspored.satiPanel.repaint();

        // Ako je izabran barem jedan od kriterija u combo boxevima...

        if (cboGrupa.isItemChoosed() || cboDvorana.isItemChoosed()
                || cboNastavnik.isItemChoosed() || cboPredmet.isItemChoosed()) {
            // Prikazi raspored u zadanom formatu.
            displayRasporedUDialogu();
        }

        // Ukoliko je odabrana samo grupa...
        if (cboGrupa.isItemChoosed() && !cboDvorana.isItemChoosed() &&
                !cboNastavnik.isItemChoosed() && !cboPredmet.isItemChoosed()) {
            // Dohvati iz baze sve predmete, izvodace i tipove nastave i stavi ih u dio
            // prozora za nerasporedene sate.
            displayGrupaZaRasporedUDialogu();

            // Only ACTION_UPDATE_OTHER survives this method. Every other state, including this
            // frame's own "Izmijeni (F9)", becomes empty for a group-only view and
            // ACTION_NOT_UPDATEABLE otherwise.
            if (!ACTION_PERFORMING.equals(ACTION_UPDATE_OTHER))
                ACTION_PERFORMING = "";
        }       // Ukoliko nije odabrana samo grupa...
        else {
            // Raspored se tada ne moze mijenjati.
            if (!ACTION_PERFORMING.equals(ACTION_UPDATE_OTHER))
                ACTION_PERFORMING = ACTION_NOT_UPDATEABLE;
        }

        // Omoguci/onesposobi button-e u toolbar-u u ovisnosti o tekucoj mogucoj akciji.
        refreshToolbarButtons();
        setDefaultCursor();
    }

    /**
     * Collects the same filters as displayRaspored, with null for each unchosen combo and
     * p_oznVrNast always null, and hands them to rasporedXMLGenerator. The resulting document is
     * turned by IspisRasporeda into an FO document and then a PDF, which OSCall.startBrowser
     * opens.
     */
    private void printRaspored() {
        setWaitCursor();
        Integer p_sifDvorana = null;
        String p_oznOsoba = null;
        String p_oznGrupa = null;
        Integer p_sifPred = null;
        Short p_rbrIzvedba = null;
        Short p_rbrKompIzvPred = null;
        String p_oznVrNast = null;

        if (cboDvorana.isItemChoosed()) {
            p_sifDvorana = (Integer) cboDvorana.getItemData(cboDvorana.getSelectedItem());
        }

        if (cboGrupa.isItemChoosed()) {
            p_oznGrupa = (String) cboGrupa.getSelectedItem();
        }

        if (cboNastavnik.isItemChoosed()) {
            p_oznOsoba = (String) cboNastavnik.getItemData(cboNastavnik.getSelectedItem());
        }

        if (cboPredmet.isItemChoosed()) {
            // The map values are cast back to Integer and Short, matching the getInteger and
            // getShort values stored when fillNonBasicCombos added the item.
            Map map = (HashMap) cboPredmet.getSelectedData();
            p_sifPred = (Integer) map.get("sifPred");
            p_rbrIzvedba = (Short) map.get("rbrIzvedba");
            p_rbrKompIzvPred = (Short) map.get("rbrKompIzvPred");
        }

        // STR_NIJEDAN_TJEDAN becomes STR_SVI_TJEDNI, so an empty selection is printed like a full
        // one, matching displayRaspored, which applies no restriction for an empty list. Any other
        // label text, such as "  2, 5, 9", goes to the generator as shown.
        String trenutniTurnus = lblIzabraniTjedni.getText();
        if (trenutniTurnus.equals(STR_NIJEDAN_TJEDAN)) {
            trenutniTurnus = STR_SVI_TJEDNI;
        }

        // cboAkGod and cboSemestar are read again on each print, with the semester sent as index
        // plus one.
        int intAkGodina = Integer.parseInt(cboAkGod.getSelectedItem().toString());
        int intSemestar = cboSemestar.getSelectedIndex() + 1;

        // The generator's settings are pushed on every print, so it works from the
        // RasporedConstants values and unit names current at that moment.
        rasporedXMLGenerator.setDataForRaspored(sifVU,
                RasporedConstants.brojTjedanaNastave,
                RasporedConstants.mapDvorana,
                RasporedConstants.mapPredmet,
                RasporedConstants.mapOsoba,
                Globals.temUstanova.genOrgJed.nazOrgJed.getFormatted(),
                Globals.temUstanova.nazOrgJed.getFormatted(),
                RasporedConstants.MINUTES_INTERVAL,
                RasporedConstants.NUMBER_OF_DAYS,
                RasporedConstants.START_HOUR,
                RasporedConstants.STOP_HOUR);

        try {
            Document doc = rasporedXMLGenerator.getDocumentForParams(
                    p_sifDvorana,
                    p_sifPred,
                    p_rbrIzvedba,
                    p_rbrKompIzvPred,
                    p_oznGrupa,
                    p_oznOsoba,
                    p_oznVrNast,
                    trenutniTurnus,
                    intAkGodina,
                    intSemestar);

            // A null document produces no file and no message. Otherwise the PDF is written under
            // PropertyManager's temp path with the fixed name raspored_tmp.pdf before being
            // opened.
            if (doc != null) {
                Document foDoc = IspisRasporeda.createFoXml(doc);
                String imeDat = "raspored_tmp.pdf";
                String pdfFile = PropertyManager.getTempPath(imeDat);
                IspisRasporeda.createPDF(foDoc, pdfFile);
                OSCall.startBrowser(pdfFile);
            }
        } catch (CustomException ce) {
            // A CustomException is shown, and because the catch does not return, the cursor is
            // still reset afterwards.
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    ce.getMessage());
        }
        setDefaultCursor();
    }

    /**
     * Modifikator: private Funkcionalnost: Prikazuje raspored za kriterije odabrane
     * u combo box-ovima.
     */
    private void displayRasporedUDialogu() {
        // Same job-and-dialog wrapping as init, with no message label; super.run() comes after
        // displayRaspored.
        LongJobThread job = new LongJobThread() {
            public void run() {
                displayRaspored();
                super.run();
            }
        };

        LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(), this, "Prikazivanje rasporeda", null, 0, false)  {
            public void messageOK() {
            }
        };

        d.setJob(job);
        d.startJob();
    }

    /**
     * Calls pregRaspored with sifVU, the cboAkGod item and the cboSemestar index plus one,
     * followed by the seven p_ values (null when unchosen). Each returned row is one reservation.
     * It becomes a full Sat, a ZauzetiTermin or nothing, depending on how its numbers in
     * rezervacijaNastTjedan compare with tjedniKriterij.
     */
    private void displayRaspored() {
        setWaitCursor();
        Integer p_sifDvorana = null;
        String p_oznOsoba = null;
        String p_oznGrupa = null;
        Integer p_sifPred = null;
        Short p_rbrIzvedba = null;
        Short p_rbrKompIzvPred = null;
        String p_oznVrNast = null;

        if (cboDvorana.isItemChoosed()) {
            p_sifDvorana = (Integer) cboDvorana.getItemData(cboDvorana.getSelectedItem());
        }

        if (cboGrupa.isItemChoosed()) {
            p_oznGrupa = (String) cboGrupa.getSelectedItem();
        }

        if (cboNastavnik.isItemChoosed()) {
            p_oznOsoba = (String) cboNastavnik.getItemData(cboNastavnik.getSelectedItem());
        }

        if (cboPredmet.isItemChoosed()) {
            Map map = (HashMap) cboPredmet.getSelectedData();
            p_sifPred = (Integer) map.get("sifPred");
            p_rbrIzvedba = (Short) map.get("rbrIzvedba");
            p_rbrKompIzvPred = (Short) map.get("rbrKompIzvPred");
        }

        // Daj mi dostupnost rasporeda u ovisnosti o odabranom predmetu-grupi,
        // dvorani i nastavniku, sifVU, zadanoj akGodini i rbrElUstNast)
        IntegerField sifRezervacija = new IntegerField();
        IntegerField sifDvorana = new IntegerField();
        SmallintField vrijemeOd = new SmallintField();
        SmallintField trajanje = new SmallintField();
        SmallintField rbrDan = new SmallintField();

        IntegerField sifPred = new IntegerField();
        SmallintField rbrIzvedbe = new SmallintField();
        SmallintField rbrKompIzvedbe = new SmallintField();
        CharField oznVrNast = new CharField();
        CharField oznGrupa = new CharField();
        CharField oznOsoba = new CharField();

        DbCursor dbcursor = new DbCursor();

        DbPreparedStatement prep = null;
        try {
            prep = new DbPreparedStatement();
            prep.prepareStatement("EXECUTE PROCEDURE pregRaspored(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            prep.setValueFromWrapperField(1, IntegerField.createIntegerField(new Integer(sifVU)));
            prep.setValueFromWrapperField(2, SmallintField.createIntegerField(new Integer(cboAkGod.getSelectedItem().toString())));
            prep.setValueFromWrapperField(3, SmallintField.createIntegerField(new Integer(cboSemestar.getSelectedIndex() + 1)));
            prep.setValueFromWrapperField(4, IntegerField.createIntegerField(p_sifDvorana));
            prep.setValueFromWrapperField(5, CharField.createCharField(p_oznOsoba));
            prep.setValueFromWrapperField(6, CharField.createCharField(p_oznGrupa));
            prep.setValueFromWrapperField(7, IntegerField.createIntegerField(p_sifPred));
            prep.setValueFromWrapperField(8, SmallintField.createSmallintField(p_rbrIzvedba));
            prep.setValueFromWrapperField(9, SmallintField.createSmallintField(p_rbrKompIzvPred));
            prep.setValueFromWrapperField(10, CharField.createCharField(p_oznVrNast));

            // The eleven fields are bound in the procedure's column order and fetchNext overwrites
            // them on each row, so their values must be read within the same loop pass.
            dbcursor.openAndRelease(prep,
                    new WrapperField[]{sifRezervacija,
                            sifDvorana, vrijemeOd, trajanje, rbrDan,
                            sifPred, rbrIzvedbe, rbrKompIzvedbe,
                            oznVrNast, oznGrupa, oznOsoba});

            // One list serves all rows and is cleared before each comparison.
            ArrayList tjedniKojiOdgovaraju = new ArrayList();
            while (dbcursor.fetchNext()) {
                // Provjera poklapanja tjedana. Dohvati koji tjedni nastave odgovaraju.
                DbCursor tjedniCursor = new DbCursor();
                // One extra query per reservation reads its numbers in ascending order; they are
                // kept in tjedniIzvodjenja and later handed to the Sat.
                String upit = "SELECT rbrTjedan FROM rezervacijaNastTjedan" +
                        " WHERE sifRezervacija = " + sifRezervacija.getIntValue() +
                        " ORDER BY rbrTjedan";
                SmallintField tjedanField = new SmallintField();
                tjedniCursor.openAndRelease(upit, new WrapperField[]{tjedanField});

                ArrayList tjedniIzvodjenja = new ArrayList();
                while (tjedniCursor.fetchNext()) {
                    tjedniIzvodjenja.add(tjedanField.getInteger());
                }

                // A row is marked for skipping when any number in tjedniKriterij is missing from
                // its list, while the numbers that are present are kept. For example, [1, 2, 3]
                // against [2, 3, 4] keeps [2, 3] and skips. Against [1, 2, 3, 4] nothing is
                // missing, so a full Sat is built. An empty tjedniKriterij never skips.
                boolean preskociOvajSat = false;
                tjedniKojiOdgovaraju.clear();
                for (int i = 0; i < tjedniKriterij.size(); i++) {
                    if (tjedniIzvodjenja.contains(
                            new Integer(((Integer) tjedniKriterij.get(i)).intValue())))
                        tjedniKojiOdgovaraju.add(tjedniKriterij.get(i));
                    else
                        preskociOvajSat = true;
                }

                if (preskociOvajSat) {
                    // Kreiraj && dodaj novo zauzece sa osnovnim podatcima, inace nista
                    if (!tjedniKojiOdgovaraju.isEmpty() && RasporedConstants.prikazCenzuriranihSati) {
                        // The grid row is vrijemeOd shifted by getInitialIntervalOffset() and made
                        // one-based, so vrijemeOd 10 with an offset of 8 gives row 3. The height
                        // is trajanje times HOUR_SIZE_Y.
                        int pocetak = vrijemeOd.getIntValue()
                                - RasporedConstants.getInitialIntervalOffset() + 1;
                        ZauzetiTermin zt = new ZauzetiTermin(
                                rbrDan.getIntValue(), pocetak);
                        zt.setSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                                trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
                        // Cenzura - prikazi tjedne u kojima se izvodi ovaj sat, predmet
                        // i vrstu nastave.
                        String opis = "";
                        // The text lists each matched number followed by ", ", then the mapPredmet
                        // value for sifPred and the oznVrNast text; matches 2 and 3, for example,
                        // start it with "2, 3, ".
                        for (int k = 0; k < tjedniKojiOdgovaraju.size(); k++) {
                            opis += ((Integer) tjedniKojiOdgovaraju.get(k)).intValue();
                            if (k >= 0)
                                opis += ", ";
                        }
                        opis += (String) RasporedConstants.mapPredmet.get(sifPred.getInteger()) +
                                ", " + oznVrNast.getFormatted();
                        zt.addZauzetiTerminData(opis);
                        // Preferred, maximum and minimum sizes all equal one dimension, so any
                        // layout that honours them keeps the component at that size.
                        zt.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                                trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
                        zt.setMaximumSize(zt.getPreferredSize());
                        zt.setMinimumSize(zt.getPreferredSize());
                        zt.setRasporedActionPermitter(this);
                        // addFormComponent places the component by its own getLayoutConstraint,
                        // and the container is revalidated after each addition rather than once at
                        // the end.
                        tjedniRaspored.rasporedComponentContainer.addFormComponent(
                                zt, zt.getLayoutConstraint());

                        // Osvjezi prikaz nakon dodavanja komponente.
                        tjedniRaspored.rasporedComponentContainer.invalidate();
                        tjedniRaspored.rasporedComponentContainer.revalidate();
                        tjedniRaspored.rasporedComponentContainer.repaint();
                    }
                } else {
                    // Kreiraj komponentu za entry koji sadrzi sve potrebne podatke.
                    int pocetak = vrijemeOd.getIntValue()
                            - RasporedConstants.getInitialIntervalOffset() + 1;
                    // Every reservation value goes into the Sat: day and row for its grid
                    // position, dvorana, year, semester index plus one, group and sifRezervacija,
                    // together with the grid container itself.
                    Sat s = new Sat(sifPred.getIntValue(), rbrIzvedbe.getIntValue(),
                            rbrKompIzvedbe.getIntValue(), oznVrNast.getFormatted(),
                            oznOsoba.getFormatted(), tjedniRaspored.rasporedComponentContainer,
                            rbrDan.getIntValue(),
                            pocetak, sifDvorana.getIntValue(),
                            Integer.parseInt(cboAkGod.getSelectedItem().toString()),
                            cboSemestar.getSelectedIndex() + 1,
                            oznGrupa.getFormatted(), sifRezervacija.getIntValue());
                    // Each flag is true when the matching combo is not chosen, in the order
                    // cboPredmet, cboNastavnik, cboGrupa, cboDvorana.
                    s.setCaptionProperties(!cboPredmet.isItemChoosed(),
                            !cboNastavnik.isItemChoosed(),
                            !cboGrupa.isItemChoosed(),
                            !cboDvorana.isItemChoosed());
                    s.setTjedniIzvodjenja(tjedniIzvodjenja);

                    // Dohvati sve izvodjace za isti predmet, komponentu, vrstu nastave
                    // i grupu.
                    DbCursor izvodjaciCursor = new DbCursor();
                    CharField oznIzvodjaca = new CharField();
                    CharField imeIzvodjaca = new CharField();
                    CharField prezIzvodjaca = new CharField();

                    // Each izvodjaciSviZaGrupu row for this Sat's sifPred, rbrIzvedbe,
                    // rbrKompIzvedbe, oznVrNast and oznGrupa adds "prez, ime" to the list, with
                    // one procedure call per Sat. The statement is closed in finally even when
                    // fetching fails, and the SQLException still reaches the outer catch.
                    ArrayList sviIzvodjaci = new ArrayList();
                    DbPreparedStatement izvodjaciPrep = null;
                    try {
                        izvodjaciPrep = prepareIzvodjaciSviZaGrupu(sifPred.getIntValue(),
                                rbrIzvedbe.getIntValue(), rbrKompIzvedbe.getIntValue(),
                                oznVrNast.getFormatted(), oznGrupa.getFormatted());
                        izvodjaciCursor.openAndRelease(izvodjaciPrep, new WrapperField[]{
                                oznIzvodjaca, prezIzvodjaca, imeIzvodjaca});
                        while (izvodjaciCursor.fetchNext()) {
                            sviIzvodjaci.add(prezIzvodjaca.getFormatted() + ", " +
                                    imeIzvodjaca.getFormatted());
                        }
                    } finally {
                        closeStatement(izvodjaciPrep);
                    }
                    s.setSviIzvodjaciNastave(sviIzvodjaci);

                    s.setSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                            trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
                    s.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                            trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
                    s.setMaximumSize(s.getPreferredSize());
                    s.setMinimumSize(s.getPreferredSize());
                    s.setRasporedActionPermitter(this);
                    tjedniRaspored.rasporedComponentContainer.addFormComponent(
                            s, s.getLayoutConstraint());

                    // Osvjezi prikaz nakon dodavanja komponente.
                    tjedniRaspored.rasporedComponentContainer.invalidate();
                    tjedniRaspored.rasporedComponentContainer.revalidate();
                    tjedniRaspored.rasporedComponentContainer.repaint();
                }
            }
        } catch (SQLException sqle) {
            // An SQL error ends the loop, but components already added stay on the grid; prep is
            // closed in finally and any error from close is ignored.
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    DbManager.interpret(sqle));
        } finally {
            try {
                if (prep != null) {
                    prep.close();
                }
            } catch (SQLException e) {
            }
        }
        // Reached both after success and after a caught SQLException.
        setDefaultCursor();
    }

    /**
     * Modifikator: private Funkcionalnost: Ukoliko je iz combo box-a odabrana grupa koja
     * je postavljena, prikazuju se svi predmet-nastavnik koji imaju tu grupu da ju
     * rasporede po zeljama.
     */
    private void displayGrupaZaRasporedUDialogu() {
        // Same job-and-dialog wrapping as displayRasporedUDialogu, here around
        // displayGrupaZaRaspored.
        LongJobThread job = new LongJobThread() {
            public void run() {
                displayGrupaZaRaspored();
                super.run();
            }
        };

        LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(), this, "Prikazivanje rasporeda", null, 0, false)  {
            public void messageOK() {
            }
        };

        d.setJob(job);
        d.startJob();
    }

    /**
     * Reads the group from the cboGrupa text and fills two places. When
     * RasporedConstants.pozivanjePregPredIzvanGrupeZaStud is set, pregPredIzvanGrupeZaStud rows
     * become ZauzetiTermin components on the grid. Then kompRaspZaGrupu rows become unplaced Sat
     * components in satiZaRaspored.satiPanel. Both calls reuse the same dbcursor and field
     * objects.
     */
    private void displayGrupaZaRaspored() {
        DbCursor dbcursor = new DbCursor();
        IntegerField sifPred = new IntegerField();
        SmallintField rbrIzvedbe = new SmallintField();
        SmallintField rbrKompIzvedbe = new SmallintField();
        CharField oznVrNast = new CharField();
        CharField oznGrupa = new CharField();
        CharField oznOsoba = new CharField();

        IntegerField sifRezervacija = new IntegerField();
        IntegerField sifDvorana = new IntegerField();
        SmallintField vrijemeOd = new SmallintField();
        SmallintField trajanje = new SmallintField();
        SmallintField rbrDan = new SmallintField();
        SmallintField brStudenata = new SmallintField();


        // Extra kod: prikazi termine u kojima studenti grupe imaju nastavu iz
        // predmeta izvan ove grupe.
        String oznGrupe = (String) cboGrupa.getSelectedItem();
        if (RasporedConstants.pozivanjePregPredIzvanGrupeZaStud) {
            DbPreparedStatement prep = null;
            try {
                prep = prepareProceduraZaGrupu("pregPredIzvanGrupeZaStud", oznGrupe);
                dbcursor.openAndRelease(prep, new WrapperField[]{sifPred,
                        rbrIzvedbe, rbrKompIzvedbe, oznVrNast, oznGrupa, oznOsoba,
                        sifRezervacija, sifDvorana, vrijemeOd, trajanje, rbrDan,
                        brStudenata});

                while (dbcursor.fetchNext()) {
                    // Row and height follow the same rule as in displayRaspored; the text combines
                    // brStudenata, oznVrNast and the mapPredmet value for sifPred.
                    int pocetak = vrijemeOd.getIntValue()
                            - RasporedConstants.getInitialIntervalOffset() + 1;
                    ZauzetiTermin zt = new ZauzetiTermin(
                            rbrDan.getIntValue(), pocetak);
                    zt.setSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                            trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
                    String opis = brStudenata.getIntValue() +
                            " studen(a)t(a) ima(ju) nastavu vrste '" +
                            oznVrNast.getFormatted() + "'" +
                            " iz predmeta " + (String) RasporedConstants.mapPredmet.get(sifPred.getInteger());

                    zt.addZauzetiTerminData(opis);
                    zt.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                            trajanje.getIntValue() * RasporedConstants.HOUR_SIZE_Y));
                    zt.setMaximumSize(zt.getPreferredSize());
                    zt.setMinimumSize(zt.getPreferredSize());
                    zt.setRasporedActionPermitter(this);
                    tjedniRaspored.rasporedComponentContainer.addFormComponent(
                            zt, zt.getLayoutConstraint());

                    // Osvjezi prikaz nakon dodavanja komponente.
                    tjedniRaspored.rasporedComponentContainer.invalidate();
                    tjedniRaspored.rasporedComponentContainer.revalidate();
                    tjedniRaspored.rasporedComponentContainer.repaint();
                }
            }
            catch (SQLException sqle) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                        DbManager.interpret(sqle));
                // An error in this part returns before the unplaced components are loaded, and the
                // finally block still closes prep.
                return;
            } finally {
                closeStatement(prep);
            }
        }

        // Kraj extra koda.

        SmallintField satiUkupno = new SmallintField();
        SmallintField satiRezUkupno = new SmallintField();
        DbPreparedStatement prep = null;
        try {
            prep = prepareProceduraZaGrupu("kompRaspZaGrupu", oznGrupe);
            dbcursor.openAndRelease(prep, new WrapperField[]{sifPred,
                    rbrIzvedbe, rbrKompIzvedbe, oznVrNast, oznGrupa, oznOsoba,
                    satiUkupno, satiRezUkupno});

            while (dbcursor.fetchNext()) {
                // The number of unplaced components is (satiUkupno − satiRezUkupno) /
                // RasporedConstants.brojTjedanaNastave, rounded up and never negative. With 15 as
                // divisor, 30 remaining gives 2, 31 gives about 2.07 and so 3, and a negative
                // remainder gives 0.
                double brojNerasporedjenihD =
                        (double) (satiUkupno.getIntValue() - satiRezUkupno.getIntValue()) /
                                RasporedConstants.brojTjedanaNastave;
                if (brojNerasporedjenihD < 0) {
                    brojNerasporedjenihD = 0;
                }
                int brojNerasporedjenih = (int) Math.floor(brojNerasporedjenihD);
                if ((brojNerasporedjenihD - brojNerasporedjenih) > 0) {
                    brojNerasporedjenih++;
                }
                for (int i = 0; i < brojNerasporedjenih; i++) {
                    // Each unplaced Sat gets a null container and zero for day, row, dvorana and
                    // sifRezervacija. The same Sat is built brojNerasporedjenih times, each with
                    // its own izvodjaciSviZaGrupu call.
                    Sat s = new Sat(sifPred.getIntValue(), rbrIzvedbe.getIntValue(),
                            rbrKompIzvedbe.getIntValue(), oznVrNast.getFormatted(),
                            oznOsoba.getFormatted(), null, 0, 0, 0,
                            Integer.parseInt(cboAkGod.getSelectedItem().toString()),
                            cboSemestar.getSelectedIndex() + 1,
                            oznGrupa.getFormatted(), 0);

                    DbCursor izvodjaciCursor = new DbCursor();
                    CharField oznIzvodjaca = new CharField();
                    CharField imeIzvodjaca = new CharField();
                    CharField prezIzvodjaca = new CharField();

                    ArrayList sviIzvodjaci = new ArrayList();
                    DbPreparedStatement izvodjaciPrep = null;
                    try {
                        izvodjaciPrep = prepareIzvodjaciSviZaGrupu(sifPred.getIntValue(),
                                rbrIzvedbe.getIntValue(), rbrKompIzvedbe.getIntValue(),
                                oznVrNast.getFormatted(), oznGrupa.getFormatted());
                        izvodjaciCursor.openAndRelease(izvodjaciPrep, new WrapperField[]{
                                oznIzvodjaca, prezIzvodjaca, imeIzvodjaca});
                        while (izvodjaciCursor.fetchNext()) {
                            sviIzvodjaci.add(prezIzvodjaca.getFormatted() + ", " +
                                    imeIzvodjaca.getFormatted());
                        }
                    } finally {
                        closeStatement(izvodjaciPrep);
                    }
                    s.setSviIzvodjaciNastave(sviIzvodjaci);

                    s.setCaptionProperties(true, true,
                            false, false);

                    // Unplaced components all get one standard size, CELL_SIZE_X wide and
                    // CELL_SIZE_Y × HOUR_SIZE_Y tall, regardless of the row's hour counts.
                    s.setSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                            RasporedConstants.CELL_SIZE_Y *
                                    RasporedConstants.HOUR_SIZE_Y));
                    s.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                            RasporedConstants.CELL_SIZE_Y *
                                    RasporedConstants.HOUR_SIZE_Y));
                    s.setMaximumSize(s.getPreferredSize());
                    s.setMinimumSize(s.getPreferredSize());
                    s.setRasporedActionPermitter(this);
                    satiZaRaspored.satiPanel.add(s);
                }
                // The panel is revalidated once per kompRaspZaGrupu row, after all of that row's
                // copies are added.
                satiZaRaspored.satiPanel.invalidate();
                satiZaRaspored.satiPanel.revalidate();
                satiZaRaspored.satiPanel.repaint();
            }
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    DbManager.interpret(sqle));
        } finally {
            closeStatement(prep);
        }
    }

    /**
     * Builds "EXECUTE PROCEDURE <procedura>(?, ?, ?, ?)" with sifVU, the cboAkGod item, the
     * cboSemestar index plus one and the given group. The caller owns the returned statement and
     * closes it with closeStatement. procedura is concatenated into the text, and here it is only
     * ever one of two literal names.
     */
    private DbPreparedStatement prepareProceduraZaGrupu(String procedura, String grupa)
            throws SQLException {
        DbPreparedStatement prep = new DbPreparedStatement();
        prep.prepareStatement("EXECUTE PROCEDURE " + procedura + "(?, ?, ?, ?)");
        prep.setValueFromWrapperField(1, IntegerField.createIntegerField(new Integer(sifVU)));
        prep.setValueFromWrapperField(2, SmallintField.createIntegerField(new Integer(cboAkGod.getSelectedItem().toString())));
        prep.setValueFromWrapperField(3, SmallintField.createIntegerField(new Integer(cboSemestar.getSelectedIndex() + 1)));
        prep.setValueFromWrapperField(4, CharField.createCharField(grupa));
        return prep;
    }

    /**
     * Same pattern for izvodjaciSviZaGrupu with eight parameters: the three shared values followed
     * by the five keys of one Sat, with int arguments boxed into Integer before wrapping.
     */
    private DbPreparedStatement prepareIzvodjaciSviZaGrupu(int sifPredmet, int rbrIzv,
            int rbrKompIzv, String vrNast, String grupa) throws SQLException {
        DbPreparedStatement prep = new DbPreparedStatement();
        prep.prepareStatement("EXECUTE PROCEDURE izvodjaciSviZaGrupu(?, ?, ?, ?, ?, ?, ?, ?)");
        prep.setValueFromWrapperField(1, IntegerField.createIntegerField(new Integer(sifVU)));
        prep.setValueFromWrapperField(2, SmallintField.createIntegerField(new Integer(cboAkGod.getSelectedItem().toString())));
        prep.setValueFromWrapperField(3, SmallintField.createIntegerField(new Integer(cboSemestar.getSelectedIndex() + 1)));
        prep.setValueFromWrapperField(4, IntegerField.createIntegerField(new Integer(sifPredmet)));
        prep.setValueFromWrapperField(5, SmallintField.createIntegerField(new Integer(rbrIzv)));
        prep.setValueFromWrapperField(6, SmallintField.createIntegerField(new Integer(rbrKompIzv)));
        prep.setValueFromWrapperField(7, CharField.createCharField(vrNast));
        prep.setValueFromWrapperField(8, CharField.createCharField(grupa));
        return prep;
    }

    /**
     * Accepts null, for a statement whose preparation threw, and swallows an SQLException from
     * close, so a close error inside a finally block does not replace the caller's original
     * exception.
     */
    private static void closeStatement(DbPreparedStatement prep) {
        if (prep != null) {
            try {
                prep.close();
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Modifikator: private Funkcionalnost: Onesposobljava/osposobljava comboBoxove na
     * lijevoj strani, ovisno o tome je li prozor u nacinu izmjene.
     */
    private void setComboPanelEnabled(boolean isEnabled) {
        // Disabled while this frame edits, so no combo or button change can trigger
        // fillNonBasicCombos, refreshView or showTjedniSelection in the middle of an edit.
        cboAkGod.setEnabled(isEnabled);
        cboDvorana.setEnabled(isEnabled);
        cboGrupa.setEnabled(isEnabled);
        cboNastavnik.setEnabled(isEnabled);
        cboPredmet.setEnabled(isEnabled);
        cboSemestar.setEnabled(isEnabled);
        buttonIzaberi.setEnabled(isEnabled);
    }

    /**
     * The action argument is ignored: components that received this frame through
     * setRasporedActionPermitter get true for any action, but only while this frame itself is in
     * "Izmijeni (F9)".
     */
    @Override
    public boolean isActionPermitted(String action) {
        return ACTION_PERFORMING.equals("Izmijeni (F9)");
    }

    /**
     * GUI version 1 adds ControlButtons in a single row. Any other version sets a left-aligned
     * FlowLayout and builds JLinkButtons, stacking pairs into BorderLayout panels with a 1 × 5
     * filler between them. refreshToolbarButtons runs once all buttons exist.
     */
    public void addToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 1) {
            ControlButton b =
                    new ControlButton("Izmijeni (F9)",
                            ControlButton.getIconForAction("Izmijeni (F9)"));
            addToolbarButton(b);

            b = new ControlButton("Obriši (F3)",
                    ControlButton.getIconForAction("Obriši (F3)"));
            addToolbarButton(b);

            addToolbarGap();
            b = new ControlButton("Prihvati (F10)",
                    ControlButton.getIconForAction("Prihvati (F10)"));
            addToolbarButton(b);

            b = new ControlButton("Odbaci (ESC)",
                    ControlButton.getIconForAction("Odbaci (ESC)"));
            addToolbarButton(b);

            addToolbarGap();
            b = new ControlButton("Preview", ControlButton.getIconForAction("Preview"));
            addToolbarButton(b);

            addToolbarGap();

            b = new ControlButton(ACTION_COPY_COMPONENT);
            addToolbarButton(b);

            addToolbarGap();
            b = new ControlButton(ACTION_DELETE_COMPONENT);
            addToolbarButton(b);

            addToolbarGap();
            b = new ControlButton(ACTION_INFO);
            addToolbarButton(b);

            addToolbarGap();
            b = new ControlButton("Upute za rad (F1)",
                    ControlButton.getIconForAction("Upute za rad (F1)"));
            addToolbarButton(b);
            // Help is opened only by this listener; the "Upute za rad (F1)" branch of
            // executeAction does nothing.
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    RasporedHelpManager.showHelp(e, RasporedFrame.this,
                            "ID_rasporedSati");
                }
            });

        } else {
            toolbar.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

            Dimension d = new Dimension(1, 5);
            JPanel pnl1 = new JPanel(new BorderLayout());
            JLinkButton b =
                    createLinkButtonForSideBar("Izmijeni (F9)");
            addToolbarButton(b);
            pnl1.add(b, BorderLayout.NORTH);
            pnl1.add(new Box.Filler(d, d, d), BorderLayout.CENTER);

            b = createLinkButtonForSideBar("Obriši (F3)");
            addToolbarButton(b);
            pnl1.add(b, BorderLayout.SOUTH);
            toolbar.add(pnl1);
            addToolbarGap();

            // ------------------------------------------------------------------------
            JPanel pnl2 = new JPanel(new BorderLayout());
            b = createLinkButtonForSideBar("Prihvati (F10)");
            addToolbarButton(b);
            pnl2.add(b, BorderLayout.NORTH);
            pnl2.add(new Box.Filler(d, d, d), BorderLayout.CENTER);

            b = createLinkButtonForSideBar("Odbaci (ESC)");
            addToolbarButton(b);
            pnl2.add(b, BorderLayout.SOUTH);

            toolbar.add(pnl2);
            addToolbarGap();

            // ------------------------------------------------------------------------
            addToolbarGap();

            b = createLinkButtonForSideBar("Preview");
            // The link shows "Pregled" instead of "Preview", and both executeAction and
            // isActionPermittedDefault accept either string.
            b.setText("Pregled");
            addToolbarButton(b);
            toolbar.add(b);

            addToolbarGap();
            JPanel pnl3 = new JPanel(new BorderLayout());

            b = createLinkButtonForSideBar(ACTION_COPY_COMPONENT);
            // These two link buttons take their icons from other action names, replacing the icon
            // that createLinkButtonForSideBar looked up for their own names.
            b.setIcon(ControlButton.getIconForAction("Kopiraj (Ctrl+C)"));

            addToolbarButton(b);
            pnl3.add(b, BorderLayout.NORTH);
            pnl3.add(new Box.Filler(d, d, d), BorderLayout.CENTER);

            b = createLinkButtonForSideBar(ACTION_DELETE_COMPONENT);
            b.setIcon(ControlButton.getIconForAction("Izreži (Ctrl+X)"));

            addToolbarButton(b);
            pnl3.add(b, BorderLayout.SOUTH);

            toolbar.add(pnl3);
            addToolbarGap();

            b = createLinkButtonForSideBar(ACTION_INFO);
            b.setIcon(ControlButton.getIconForAction("Upute za rad (F1)"));

            addToolbarButton(b);
            toolbar.add(b);

            addToolbarGap();
            b = createLinkButtonForSideBar("Upute za rad (F1)");
            addToolbarButton(b);
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    RasporedHelpManager.showHelp(e, RasporedFrame.this,
                            "ID_rasporedSati");
                }
            });
            toolbar.add(b);
        }
        refreshToolbarButtons();
    }

    /**
     * Modifikator: public Funkcionalnost: Kreira link button za traku s alatima.
     *
     * @return Kreirani button.
     */
    public JLinkButton createLinkButtonForSideBar(String action) {
        // The action string serves as the link text and as the key for its icon. A non-focusable
        // button leaves keyboard focus where it was, so the frame's key bindings keep working from
        // the focused component.
        JLinkButton b = new JLinkButton(action);
        b.setLinkBehavior(1);
        b.setFocusable(false);
        b.setIcon(ControlButton.getIconForAction(action));
        b.setAlignmentX(Component.LEFT_ALIGNMENT);
        b.setHorizontalAlignment(JButton.LEFT);
        b.setOpaque(false);
        return b;
    }

    /**
     * Dispatches on the command string, which comes from key bindings, toolbar buttons or this
     * method's own repeated call for copying. Every call ends with refreshToolbarButtons, unknown
     * strings included. Branches that need edit mode test ACTION_PERFORMING themselves.
     */
    public void executeAction(String action) {
        if (action.equals("Izmijeni (F9)")) {
            // Editing is refused while RasporedConstants.rasporedZakljucan reports the selected
            // year and semester as locked. Otherwise beginWork starts a unit named after the
            // frame, and only when it returns true does the frame disable its combos and enter
            // edit mode. notifyUpdateEnabled(false) then moves every other RasporedFrame to
            // ACTION_UPDATE_OTHER.
            if (RasporedConstants.rasporedZakljucan(
                    Integer.parseInt(cboAkGod.getSelectedItem().toString()),
                    cboSemestar.getSelectedIndex() + 1)) {
                MessageDialog.warning(this,
                        "Raspored za označenu akademsku godinu i semestar je zaključan.\n" +
                                "Ako ga želite mijenjati, najprije ga otključajte.",
                        "Raspored zaključan");
                return;
            } else {
                try {
                    if (beginWork(getFullName() + ".UPDATE")) {
                        // zaključaj sve
                        setComboPanelEnabled(false);
                        ACTION_PERFORMING = "Izmijeni (F9)";
                        notifyUpdateEnabled(false);
                    }
                } catch (SQLException ex) {
                    MessageDialog.error(this, DbManager.interpret(ex));
                }
            }
        } else if (action.equals("Prihvati (F10)")) {
            // A commit error is shown but does not keep the frame in edit mode: the combos are
            // re-enabled, and notifyUpdateEnabled(true) releases and refreshes all RasporedFrame
            // instances either way.
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                try {
                    commitWork();
                } catch (SQLException ex) {
                    MessageDialog.error(this, DbManager.interpret(ex));
                }
                // otključaj sve
                setComboPanelEnabled(true);
                ACTION_PERFORMING = "";
                notifyUpdateEnabled(true);
            }
        } else if (action.equals("Odbaci (ESC)")) {
            // Same release sequence as accepting, with rollbackWork instead of commitWork.
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                try {
                    rollbackWork();
                } catch (SQLException ex) {
                    MessageDialog.error(this, DbManager.interpret(ex));
                }
                // otključaj sve
                setComboPanelEnabled(true);
                ACTION_PERFORMING = "";
                notifyUpdateEnabled(true);
            }
        } else if (action.equals(ACTION_DELETE_COMPONENT)) {
            // Removes only the selected placed components, and only during edit mode.
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                tjedniRaspored.deleteSelectedComponents();
            }
        } else if (action.equals("Obriši (F3)")) {
            // Deleting every shown component runs in its own beginWork unit ending in ".DELETE",
            // apart from edit mode. After the lock check and a confirmation, a true result from
            // deleteAllComponents is committed and the view reloaded, while a false result is
            // rolled back.
            if (RasporedConstants.rasporedZakljucan(
                    Integer.parseInt(cboAkGod.getSelectedItem().toString()),
                    cboSemestar.getSelectedIndex() + 1)) {
                MessageDialog.warning(this,
                        "Raspored za označenu akademsku godinu i semestar je zaključan.\n" +
                                "Ako ga želite mijenjati, najprije ga otključajte.",
                        "Raspored zaključan");
                return;
            } else {
                if (!MessageDialog.askConfirm(this,
                        "Jeste li sigurni da želite izbrisati sve prikazane sate?",
                        "Brisanje rasporeda")) {
                    return;
                }

                try {
                    if (beginWork(getFullName() + ".DELETE")) {
                        if (tjedniRaspored.deleteAllComponents()) {
                            commitWork();
                            refreshView();
                        } else {
                            rollbackWork();
                        }
                    }
                } catch (SQLException ex) {
                    MessageDialog.error(this, DbManager.interpret(ex));
                }
            }
        } else if (action.equals(ACTION_DOWN_ARROW)) {
            // Ctrl+arrow moves every selected placed slot by one cell, in columns (days) or rows
            // (intervals), and writes each move straight to the database; a refused move goes
            // back.
            if (ACTION_PERFORMING.equals("Izmijeni (F9)") &&
                    tjedniRaspored.getRasporedComponentContainer() instanceof RasporedPanel) {
                Sat sati[] = ((RasporedPanel) tjedniRaspored.getRasporedComponentContainer()).getSelectedSati();
                for (int i = 0; i < sati.length; i++) {
                    sati[i].moveInCellsAndUpdate(0, 1);
                }
            }
        } else if (action.equals(ACTION_UP_ARROW)) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)") &&
                    tjedniRaspored.getRasporedComponentContainer() instanceof RasporedPanel) {
                Sat sati[] = ((RasporedPanel) tjedniRaspored.getRasporedComponentContainer()).getSelectedSati();
                for (int i = 0; i < sati.length; i++) {
                    sati[i].moveInCellsAndUpdate(0, -1);
                }
            }
        } else if (action.equals(ACTION_LEFT_ARROW)) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)") &&
                    tjedniRaspored.getRasporedComponentContainer() instanceof RasporedPanel) {
                Sat sati[] = ((RasporedPanel) tjedniRaspored.getRasporedComponentContainer()).getSelectedSati();
                for (int i = 0; i < sati.length; i++) {
                    sati[i].moveInCellsAndUpdate(-1, 0);
                }
            }
        } else if (action.equals(ACTION_RIGHT_ARROW)) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)") &&
                    tjedniRaspored.getRasporedComponentContainer() instanceof RasporedPanel) {
                Sat sati[] = ((RasporedPanel) tjedniRaspored.getRasporedComponentContainer()).getSelectedSati();
                for (int i = 0; i < sati.length; i++) {
                    sati[i].moveInCellsAndUpdate(1, 0);
                }
            }
        } else if (action.equals(ACTION_DUPLICATE)) {
            // Focus na listi za rasporedivanje.
            if (satiZaRaspored.getSelectedSatiCount() > 0) {
                // Selected unplaced components are copied with the Sat copy constructor and keep
                // their current size; selected placed ones, handled next, are rebuilt from their
                // keys with a null container and zero position.
                Sat sati[] = satiZaRaspored.getSelectedSati();
                for (int i = 0; i < sati.length; i++) {
                    Sat s = new Sat(sati[i]);
                    s.setCaptionProperties(true, true,
                            false, false);

                    s.setSize(sati[i].getSize());
                    s.setPreferredSize(sati[i].getSize());
                    s.setMaximumSize(s.getPreferredSize());
                    s.setMinimumSize(s.getPreferredSize());
                    s.setRasporedActionPermitter(this);
                    satiZaRaspored.satiPanel.add(s);
                }
                satiZaRaspored.satiPanel.invalidate();
                satiZaRaspored.satiPanel.revalidate();
                satiZaRaspored.satiPanel.repaint();
            }

            // Focus na poligonu za rasporedivanje!
            if (((RasporedPanel) tjedniRaspored.rasporedComponentContainer).getSelectedSatiCount() > 0) {
                Sat sati[] =
                        ((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                                .getSelectedSati();
                if (sati != null) {
                    for (int i = 0; i < sati.length; i++) {
                        // Kopija se stavlja medu nerasporedene sate.
                        Sat s = new Sat(sati[i].sifPred, sati[i].izvPred,
                                sati[i].kompIzvPred, sati[i].vrstaNastave,
                                sati[i].oznOsoba, null, 0, 0, 0,
                                sati[i].akGodina, sati[i].rbrElUstNast,
                                sati[i].oznGrupa, 0);

                        // The copy takes over the source's list from getSviIzvodjaciNastave
                        // instead of querying it again.
                        s.setSviIzvodjaciNastave(sati[i].getSviIzvodjaciNastave());

                        s.setCaptionProperties(true, true,
                                false, false);

                        s.setSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                                RasporedConstants.CELL_SIZE_Y
                                        * RasporedConstants.HOUR_SIZE_Y));
                        s.setPreferredSize(new Dimension(RasporedConstants.CELL_SIZE_X,
                                RasporedConstants.CELL_SIZE_Y
                                        * RasporedConstants.HOUR_SIZE_Y));
                        s.setMaximumSize(s.getPreferredSize());
                        s.setMinimumSize(s.getPreferredSize());
                        s.setRasporedActionPermitter(this);
                        satiZaRaspored.satiPanel.add(s);
                    }
                    satiZaRaspored.satiPanel.invalidate();
                    satiZaRaspored.satiPanel.revalidate();
                    satiZaRaspored.satiPanel.repaint();
                }
            }
        } else if (action.equals(ACTION_COPY_COMPONENT)) {
            // The count defaults to "1", and Cancel returns null, which does nothing. Only 1 to 99
            // are accepted, and text that is not an integer counts as 0. Each accepted pass runs
            // ACTION_DUPLICATE on whatever getSelectedSati returns at that moment.
            Object newCopies = JOptionPane.showInputDialog(
                    this,
                    "Koliko kopija želite",
                    "Kopiranje označenih sati",
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    null,
                    "1");
            if (newCopies != null) {
                int nc;
                try {
                    nc = Integer.parseInt(newCopies.toString());
                } catch (NumberFormatException nfe) {
                    // Neispravan unos se tretira kao neispravan broj.
                    nc = 0;
                }
                if ((nc > 0) && (nc < 100)) {
                    for (int i = 0; i < nc; i++)
                        executeAction(ACTION_DUPLICATE);
                } else {
                    MessageDialog.error("Unijeli ste neispravan broj.");
                }
            }
        } else if (action.equals(ACTION_INFO)) {
            // Details open only when exactly one component is selected in one panel and none in
            // the other; any other combination does nothing.
            if (tjedniRaspored.rasporedComponentContainer instanceof RasporedPanel) {
                if (((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                        .getSelectedSatiCount() == 1
                        && satiZaRaspored.getSelectedSatiCount() == 0) {
                    Sat sati[] =
                            ((RasporedPanel) tjedniRaspored.getRasporedComponentContainer())
                                    .getSelectedSati();
                    sati[0].showRasporedComponentDetailsDialog();
                } else if (((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                        .getSelectedSatiCount() == 0
                        && satiZaRaspored.getSelectedSatiCount() == 1) {
                    Sat sati[] = satiZaRaspored.getSelectedSati();

                    sati[0].showRasporedComponentDetailsDialog();
                }
            }
        } else if (action.equals("Preview") || action.equals("Pregled")) {
            printRaspored();
        } else if (action.equals("Upute za rad (F1)")) {
        }

        // Runs after every branch, so the toolbar buttons follow the state and selection changes
        // made above.
        refreshToolbarButtons();
    }

    /**
     * In ACTION_NOT_UPDATEABLE, only preview and help are allowed. "Izmijeni (F9)" and "Obriši
     * (F3)" are allowed unless some RasporedFrame is editing, while accept and discard are allowed
     * only while this frame edits. Copy, delete-component and info need edit mode plus a selection
     * (any selection, a placed one, or exactly one in one panel, respectively). Unknown commands
     * are refused.
     */
    @Override
    protected boolean isActionPermittedDefault(String action) {
        if (ACTION_PERFORMING.equals(ACTION_NOT_UPDATEABLE)) {
            if (action.equals("Pregled") || action.equals("Preview") ||
                    action.equals("Upute za rad (F1)"))
                return true;
            return false;
        } else if (action.equals("Izmijeni (F9)")) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")
                    || ACTION_PERFORMING.equals(ACTION_UPDATE_OTHER))
                return false;
            return true;
        } else if (action.equals("Obriši (F3)")) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")
                    || ACTION_PERFORMING.equals(ACTION_UPDATE_OTHER))
                return false;
            return true;
        } else if (action.equals("Prihvati (F10)")) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)"))
                return true;
            else if (ACTION_PERFORMING.equals(ACTION_UPDATE_OTHER))
                return false;
            return false;
        } else if (action.equals("Odbaci (ESC)")) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)"))
                return true;
            else if (ACTION_PERFORMING.equals(ACTION_UPDATE_OTHER))
                return false;
            return false;
        } else if (action.equals("Pregled") || action.equals("Preview")) {
            return true;
        } else if (action.equals(ACTION_COPY_COMPONENT)) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                return ((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                        .getSelectedSatiCount() > 0
                        || satiZaRaspored.getSelectedSatiCount() > 0;
            }
            return false;
        } else if (action.equals(ACTION_DELETE_COMPONENT)) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                return ((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                        .getSelectedSatiCount() > 0;
            }
            return false;
        } else if (action.equals(ACTION_INFO)) {
            if (ACTION_PERFORMING.equals("Izmijeni (F9)")) {
                if (!(tjedniRaspored.rasporedComponentContainer instanceof RasporedPanel)) {
                    return false;
                }
                if ((((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                        .getSelectedSatiCount() == 1
                        && satiZaRaspored.getSelectedSatiCount() == 0)
                        || (((RasporedPanel) tjedniRaspored.rasporedComponentContainer)
                        .getSelectedSatiCount() == 0
                        && satiZaRaspored.getSelectedSatiCount() == 1)) {
                    return true;
                }
                return false;
            }
            return false;
        } else if (action.equals("Upute za rad (F1)")) {
            return true;
        }

        return false;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Key bindings registered in kreirajProzor arrive here with their command string.
        executeAction(e.getActionCommand());
    }

    // ===================================================================================
    public void notifyUpdateEnabled(boolean enabled) {
        // When this frame is on the same desktop, getAllFrames returns it too, so the loop first
        // treats it like the others, and its own state is set again after the loop. On release,
        // each RasporedFrame is cleared and its refreshView may choose ACTION_NOT_UPDATEABLE, but
        // for this frame the empty value set after the loop wins.
        JDesktopPane desktopPane = mainFrame.getDesktopPane();
        JInternalFrame children[] = desktopPane.getAllFrames();

        for (int i = 0; i < children.length; i++) {
            BasicInternalFrame child = (BasicInternalFrame) children[i];
            if (child instanceof RasporedFrame) {
                if (!enabled) {
                    ((RasporedFrame) child).ACTION_PERFORMING = ACTION_UPDATE_OTHER;
                } else {
                    ((RasporedFrame) child).ACTION_PERFORMING = "";
                    ((RasporedFrame) child).refreshView();
                }
                child.refreshToolbarButtons();
            }
        }

        // After the loop this frame's state is settled: edit mode when locking, or empty when
        // releasing, in which case the grid's setOkvirIsPainted(false) is also called.
        if (!enabled) {
            ACTION_PERFORMING = "Izmijeni (F9)"; // ovaj prozor je u nacinu izmjene
        } else {
            ACTION_PERFORMING = "";
            ((RasporedPanel) (tjedniRaspored.rasporedComponentContainer))
                    .setOkvirIsPainted(false);
        }
        refreshToolbarButtons();
    }

    // ===================================================================================
    public boolean canClose() {
        // Only this frame's own edit state blocks closing; a frame in ACTION_UPDATE_OTHER or any
        // other state may close.
        return !ACTION_PERFORMING.equals("Izmijeni (F9)");
    }

    @Override
    public void saveContext() {
        // Stores the three values fillBasicCombos reads back: the cboAkGod item text, the
        // cboSemestar item text and the label text unchanged, e.g. "  2, 5, 9" with its leading
        // spaces.
        super.saveContext();
        UserPropertyManager.setUserProperty(getPropertyName(AK_GODINA),
                cboAkGod.getSelectedItem().toString());
        UserPropertyManager.setUserProperty(getPropertyName(RBRELTUSTNAST),
                (String) cboSemestar.getSelectedItem());
        UserPropertyManager.setUserProperty(getPropertyName(OZNACENI_TJEDNI),
                lblIzabraniTjedni.getText());
    }
}
