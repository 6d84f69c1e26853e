/*
 * Builds an internal window that publishes the teaching timetable for one academic year and
 * semester as HTML, XML, PDF or iCalendar files. It can publish for one chosen room, group set,
 * course or teacher, or for all of them at once. init lays out the form, wires the listeners and
 * fills the year and semester combos first, because every later query reads those two selections.
 * Turnuses, which are stored sets of teaching-week numbers, live in database tables and are
 * mirrored in lstTjedni, whose model pairs each text such as "3, 5, 9" with its turnus code.
 * Generation runs inside a LongJobThread shown by a LongJobDialog and hands document building to
 * RasporedXMLGenerator and RasporedICSGenerator.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.XMLServices;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.util.ResourceManager;
import isvu.util.raspored.RasporedXMLGenerator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Klasa ObjavaRasporedaFrame objavljuje raspored za odabrane kriterije.
 */
public class ObjavaRasporedaFrame extends BasicInternalFrame {

    /**
     * Ključ u korisnikovim postavkama za akademsku godinu zadnjeg ispisa.
     */
    public static final String AK_GODINA = "akGodina";
    /**
     * Ključ u korisnikovim postavkama za redni broj elemenata ustrojstva
     * nastave zadnjeg ispisa.
     */
    public static final String RBRELTUSTNAST = "rbrEltUstNast";
    /**
     * Stavka za odabir svih dvorana.
     */
    private static final String SVE_DVORANE = "Sve dvorane";
    /**
     * Stavka za odabir svih predmeta.
     */
    private static final String SVI_PREDMETI = "Svi predmeti";
    /**
     * Stavka za odabir svih nastavnika.
     */
    private static final String SVI_NASTAVNICI = "Svi nastavnici";
    /**
     * String koji označava da su odabrani svi tjedni nastave.
     */
    private static final String STR_SVI_TJEDNI = "Svi tjedni";
    /**
     * String koji označava da nijedan tjedan nije odabran.
     */
    private static final String STR_NIJEDAN_TJEDAN = "Nijedan tjedan";
    /**
     * Ključ u korisnikovim postavkama za zadnji odabrani izlazni direktorij.
     */
    private static final String LAST_HTML_OUTPUT_DIR = "last.html.output.dir";
    /**
     * Oznaka XML formata.
     */
    private static final String XML_GEN_FORMAT = "XML";
    /**
     * Oznaka HTML formata.
     */
    private static final String HTML_GEN_FORMAT = "HTML";
    /**
     * Oznaka PDF formata.
     */
    private static final String PDF_GEN_FORMAT = "PDF";
    /**
     * Oznaka ICS formata.
     */
    private static final String ICS_GEN_FORMAT = "ICS";
    /**
     * File separator.
     */
    protected static String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Šifra visokog učilišta.
     */
    private int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
    /* smještaj komponenata forme */
    JRadioButton optSve = new JRadioButton(
            "sve dvorane, grupe, predmeti i nastavnici", false);
    /**
     * The five content options join one ButtonGroup in init, so exactly one is selected at a time.
     * optDvorana starts selected, which is why the form opens on the room filter and
     * setEnabledComponents enables only cboDvorana at start.
     */
    JRadioButton optDvorana = new JRadioButton("dvorana", true);
    JRadioButton optGrupa = new JRadioButton("grupa", false);
    JRadioButton optPredmet = new JRadioButton("predmet", false);
    JRadioButton optNastavnik = new JRadioButton("nastavnik", false);
    /**
     * The four format options form a second ButtonGroup. Choosing ICS disables the turnus
     * controls, because neither ICS path reads lstTjedni. Choosing any other format re-enables
     * only the list and the add button; edit and remove come back through the list selection
     * listener.
     */
    JRadioButton optFormatHTML = new JRadioButton("HTML", true);
    JRadioButton optFormatXML = new JRadioButton("XML", false);
    JRadioButton optFormatPDF = new JRadioButton("PDF", false);
    JRadioButton optFormatICS = new JRadioButton("ICS", false);
    /**
     * Item data is the room code as an Integer, copied from RasporedConstants.mapDvorana. The
     * first item is always SVE_DVORANE, and every loop over the items skips it by comparing the
     * item text.
     */
    DataComboBox cboDvorana = new DataComboBox();
    /**
     * Holds group labels as plain Strings in the JList's default multiple-selection mode. The
     * turnus query for groups keeps only turnuses linked to every selected group, and generation
     * passes all selected labels together.
     */
    JList lstGrupa = new JList();
    /**
     * Item data is a HashMap with an Integer under "sifPred" and Shorts under "rbrIzvedba" and
     * "rbrKompIzvPred". Every reader casts to exactly these types, so a change in
     * fillNonBasicCombos must change all the casts as well.
     */
    DataComboBox cboPredmet = new DataComboBox();
    /**
     * Item data is the teacher's oznOsoba String, and the item text is "surname, name".
     * Per-teacher file names and turnus link rows use the data, not the text.
     */
    DataComboBox cboNastavnik = new DataComboBox();
    /**
     * Percentage from 0 to 100 passed to the group generators. An empty field is rewritten to "0"
     * before parsing. A value out of range aborts generation for the selection, but the full run
     * quietly uses 0 instead.
     */
    JTextField tfPostoStudenataUDrugojGrupi = new JTextField(4);

    JLabel lblGrupaOpcije1 = new JLabel("Uključi i prikaz sati iz grupa u kojima se nalazi");
    JLabel lblGrupaOpcije2 = new JLabel(" % studenata iz odabrane grupe.");

    JLabel lblDatumZadnjeObjave1 = new JLabel("Posljednje generiranje svih rasporeda za ovaj");
    JLabel lblDatumZadnjeObjave2 = new JLabel("semestar bilo je");


    /**
     * Each element's text is a comma-separated week list, STR_SVI_TJEDNI or STR_NIJEDAN_TJEDAN.
     * Its attached data is the turnus code as a String, which edit and remove parse back with
     * Integer.parseInt.
     */
    JList lstTjedni = new JList(new DataListModel());
    /**
     * Shows the date returned by rasporedXMLGenerator.getDatumObjave. fillDatumObjave refreshes it
     * after a year or semester change and after azurirajDatumObjave records a new publication.
     */
    JTextField tfDatumZadnjeObjave = new JTextField(10);
    /**
     * Items are Integers added by fillBasicCombos. Queries read the selection through toString(),
     * and generation parses it back with Integer.parseInt.
     */
    JComboBox cboAkGod = new JComboBox();
    JComboBox cboSemestar = new JComboBox();

    /**
     * A generator for raspored XMLs.
     */
    RasporedXMLGenerator rasporedXMLGenerator;

    /**
     * A connection to the database.
     */
    Connection conn = DbManager.getDefaultConnection();

    /**
     * Poruka koja se prikazuje prije generiranja ICS datoteka.
     */
    String porukaDatumi =
            "Za generiranje datoteka u iCalendar (ICS) formatu potrebno je da \n budu izgenerirani " +
                    "datumi za raspored. \n Želite li nastaviti?";

    /**
     * Inicijalizacija forme.
     */
    public void init() {
        // The generator must exist before the combos are filled, because fillDatumObjave and the
        // year/semester listener both call into it.
        rasporedXMLGenerator = new RasporedXMLGenerator(conn,
                DbManager.getDefaultToolkit());

        /* učitaj konstantne podatke */
        RasporedConstants.readAllFromFile();
        // The constants must be loaded before anything else reads them. fillNonBasicCombos copies
        // RasporedConstants.mapDvorana, the turnus code compares week counts with
        // brojTjedanaNastave, and setDataForRaspored at the end of init passes several of these
        // values to the generator.
        RasporedConstants.readDbData();

        // konstante
        Dimension fillerDim = new Dimension(30, 10);

        // prilagođi boje
        optSve.setForeground(lblGrupaOpcije1.getForeground());
        // The radio buttons take the label foreground colour so that their text matches the
        // surrounding labels.
        optDvorana.setForeground(lblGrupaOpcije1.getForeground());
        optGrupa.setForeground(lblGrupaOpcije1.getForeground());
        optPredmet.setForeground(lblGrupaOpcije1.getForeground());
        optNastavnik.setForeground(lblGrupaOpcije1.getForeground());


        //*J* kreiraj panel sa osnovnim podacima
        JPanel basicPanel = new JPanel();
        // Each section panel wraps a titled border inside a 5-pixel empty border, giving the same
        // spacing around every group of controls.
        basicPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createTitledBorder("Osnovni podaci")));
        // oblik podataka
        JLabel lblAkGod = new JLabel("Akademska godina");
        JLabel lblSemestar = new JLabel("Semestar");
        // Left-aligned flow layout with a 10-pixel horizontal gap puts the year and semester
        // selectors on one row, and a fixed 10-pixel filler separates the two pairs.
        basicPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        basicPanel.add(lblAkGod);
        basicPanel.add(cboAkGod);
        basicPanel.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0)));
        basicPanel.add(lblSemestar);
        basicPanel.add(cboSemestar);


        //*J* kreiraj panel sa sadržajem
        JPanel sadrzajPanel = new JPanel();
        // oblik podataka
        sadrzajPanel.setLayout(new BoxLayout(sadrzajPanel, BoxLayout.Y_AXIS));
        sadrzajPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createTitledBorder("Sadržaj")));
        //*J* dodatni panelu kojima dajemo odmak od rubova i razmak između gornjeg i donjeg
        //    panela
        JPanel sadrzajInner0Panel = new JPanel(new BorderLayout());
        // Each inner BorderLayout panel puts a 30×10 filler on the west and east sides, so the
        // control in the center is indented under its radio button.
        JPanel sadrzajInner1Panel = new JPanel(new BorderLayout());
        JPanel sadrzajInner2Panel = new JPanel(new BorderLayout());
        JPanel sadrzajInner21Panel = new JPanel(new BorderLayout());
        JPanel sadrzajInner3Panel = new JPanel(new BorderLayout());
        JPanel sadrzajInner4Panel = new JPanel(new BorderLayout());

        // optSve
        JPanel tmpInnerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        tmpInnerPanel.add(optSve);
        sadrzajPanel.add(tmpInnerPanel);
        // datum objave rasporeda
        sadrzajInner0Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.WEST);
        sadrzajInner0Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.EAST);
        JPanel sadrzajInner01Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        JPanel sadrzajInner02Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        // Starts disabled; setEnabledComponents enables the date display only while optSve is
        // selected, since it describes the last full publication.
        tfDatumZadnjeObjave.setEnabled(false);
        sadrzajInner01Panel.add(lblDatumZadnjeObjave1);
        sadrzajInner02Panel.add(lblDatumZadnjeObjave2);
        sadrzajInner02Panel.add(tfDatumZadnjeObjave);
        JPanel sadrzajInner00Panel = new JPanel();
        sadrzajInner00Panel.setLayout(new BoxLayout(sadrzajInner00Panel, BoxLayout.Y_AXIS));
        sadrzajInner00Panel.add(sadrzajInner01Panel);
        sadrzajInner00Panel.add(sadrzajInner02Panel);
        sadrzajInner0Panel.add(sadrzajInner00Panel, BorderLayout.CENTER);
        sadrzajPanel.add(sadrzajInner0Panel);
        // A 30×10 filler after each option block adds vertical space between the filter sections
        // in the Y_AXIS box layout.
        sadrzajPanel.add(new Box.Filler(fillerDim, fillerDim, fillerDim));

        // optDvorana
        tmpInnerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        tmpInnerPanel.add(optDvorana);
        sadrzajPanel.add(tmpInnerPanel);
        // cboDvorana
        sadrzajInner1Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.WEST);
        sadrzajInner1Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.EAST);
        sadrzajInner1Panel.add(cboDvorana, BorderLayout.CENTER);
        sadrzajPanel.add(sadrzajInner1Panel);
        sadrzajPanel.add(new Box.Filler(fillerDim, fillerDim, fillerDim));

        // dimenzije i pozadina liste grupa
        lstGrupa.setFixedCellWidth(150);
        lstGrupa.setFixedCellHeight(15);
        lstGrupa.setVisibleRowCount(5);
        // GUI version 1 gives the group list the panel background, and any other version gives it
        // a white background.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            lstGrupa.setBackground(sadrzajPanel.getBackground());
        } else {
            lstGrupa.setBackground(Color.WHITE);
        }

        // optGrupa
        tmpInnerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        tmpInnerPanel.add(optGrupa);
        sadrzajPanel.add(tmpInnerPanel);
        // lstGrupa i njezine opcije
        sadrzajInner2Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.WEST);
        sadrzajInner2Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.EAST);
        // The vertical scroll bar is always shown, so the list width stays the same whether or not
        // there are more groups than the five visible rows.
        JScrollPane scpGrupa = new JScrollPane(lstGrupa, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sadrzajInner2Panel.add(scpGrupa, BorderLayout.CENTER);
        // opcije za lstGrupa
        JPanel grupaOpcijePanel = new JPanel();
        grupaOpcijePanel.setLayout(new BoxLayout(grupaOpcijePanel, BoxLayout.Y_AXIS));
        JPanel grupaOpcijeInner1Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JPanel grupaOpcijeInner2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        grupaOpcijeInner1Panel.add(lblGrupaOpcije1);
        grupaOpcijeInner2Panel.add(tfPostoStudenataUDrugojGrupi);
        grupaOpcijeInner2Panel.add(lblGrupaOpcije2);
        grupaOpcijePanel.add(new Box.Filler(new Dimension(0, 5), new Dimension(0, 5), new Dimension(0, 5)));
        grupaOpcijePanel.add(grupaOpcijeInner1Panel);
        grupaOpcijePanel.add(new Box.Filler(new Dimension(0, 5), new Dimension(0, 5), new Dimension(0, 5)));
        grupaOpcijePanel.add(grupaOpcijeInner2Panel);
        sadrzajInner21Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.WEST);
        sadrzajInner21Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.EAST);
        sadrzajInner21Panel.add(grupaOpcijePanel, BorderLayout.CENTER);
        sadrzajPanel.add(sadrzajInner2Panel);
        sadrzajPanel.add(sadrzajInner21Panel);
        sadrzajPanel.add(new Box.Filler(fillerDim, fillerDim, fillerDim));

        // cboPredmet
        cboPredmet.setPreferredSize(new Dimension(600, (int) cboPredmet.getSize().getHeight()));
        cboPredmet.setSize(cboPredmet.getPreferredSize());
        sadrzajInner3Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.WEST);
        sadrzajInner3Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.EAST);
        // optPredmet
        tmpInnerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        tmpInnerPanel.add(optPredmet);
        sadrzajPanel.add(tmpInnerPanel);
        sadrzajInner3Panel.add(cboPredmet, BorderLayout.CENTER);
        sadrzajPanel.add(sadrzajInner3Panel);
        sadrzajPanel.add(new Box.Filler(fillerDim, fillerDim, fillerDim));

        // cboNastavnik
        sadrzajInner4Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.WEST);
        sadrzajInner4Panel.add(new Box.Filler(fillerDim, fillerDim, fillerDim), BorderLayout.EAST);
        // optNastavnik
        tmpInnerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        tmpInnerPanel.add(optNastavnik);
        sadrzajPanel.add(tmpInnerPanel);
        sadrzajInner4Panel.add(cboNastavnik, BorderLayout.CENTER);
        sadrzajPanel.add(sadrzajInner4Panel);
        sadrzajPanel.add(new Box.Filler(fillerDim, fillerDim, fillerDim));
        // definiraj ButtonGroup za sadržaj
        ButtonGroup opcijeBG = new ButtonGroup();
        opcijeBG.add(optSve);
        opcijeBG.add(optDvorana);
        opcijeBG.add(optGrupa);
        opcijeBG.add(optPredmet);
        opcijeBG.add(optNastavnik);


        //*J* kreiraj panel sa definiranim turnusima
        final JPanel turnusPanel = new JPanel();
        turnusPanel.setLayout(new BoxLayout(turnusPanel, BoxLayout.Y_AXIS));
        turnusPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createTitledBorder("Turnusna objava po tjednima")));
        JPanel turnusUpperPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        // dimenzije i pozadina liste tjedana
        lstTjedni.setFixedCellWidth(180);
        lstTjedni.setFixedCellHeight(15);
        lstTjedni.setVisibleRowCount(4);
        // Single selection is required because edit and remove act on one turnus, and
        // getSelectedTurnusItem reads only getSelectedValue.
        lstTjedni.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstTjedni.setBackground(sadrzajPanel.getBackground());
        // lstTjedni
        JScrollPane scpTjedni = new JScrollPane(lstTjedni, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        turnusUpperPanel.add(scpTjedni);
        JPanel turnusButtonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
        JButton btnAddTurnus = new JButton("Dodaj");
        final JButton btnEditTurnus = new JButton("Izmjeni");
        final JButton btnRemoveTurnus = new JButton("Ukloni");
        // Edit and remove start disabled because nothing is selected yet. The lstTjedni selection
        // listener enables them once a turnus is picked.
        btnEditTurnus.setEnabled(false);
        btnRemoveTurnus.setEnabled(false);
        turnusButtonsPanel.add(btnAddTurnus);
        turnusButtonsPanel.add(btnEditTurnus);
        turnusButtonsPanel.add(btnRemoveTurnus);
        turnusPanel.add(turnusUpperPanel);
        turnusPanel.add(new Box.Filler(new Dimension(0, 5), new Dimension(0, 5), new Dimension(0, 5)));
        turnusPanel.add(turnusButtonsPanel);
        turnusPanel.add(new Box.Filler(new Dimension(0, 5), new Dimension(0, 5), new Dimension(0, 5)));


        //*J* kreiraj panel sa odabirom formata koji će se kreirati
        JPanel formatPanel = new JPanel();
        formatPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        formatPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createTitledBorder("Format datoteka")));
        formatPanel.add(optFormatHTML);
        formatPanel.add(optFormatXML);
        formatPanel.add(optFormatPDF);
        formatPanel.add(optFormatICS);
        // definiraj ButtonGroup za format
        ButtonGroup formatBG = new ButtonGroup();
        formatBG.add(optFormatHTML);
        formatBG.add(optFormatXML);
        formatBG.add(optFormatPDF);
        formatBG.add(optFormatICS);


        // panel za lijevo tabove
        JPanel leftTabPanel = new JPanel();
        leftTabPanel.setLayout(new BoxLayout(leftTabPanel, BoxLayout.Y_AXIS));
        leftTabPanel.add(sadrzajPanel);
        leftTabPanel.add(turnusPanel);
        leftTabPanel.add(formatPanel);

        //*J* kreiraj panel sa komandnim gumbima
        JPanel mainCommandButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        //*J* doda komandne gumbe
        JButton btnGeneriraj = new JButton("Generiraj");
        JButton btnOdustani = new JButton("Zatvori");
        JButton btnPomoc = new JButton("Pomoć");
        mainCommandButtonPanel.add(btnGeneriraj);
        mainCommandButtonPanel.add(btnOdustani);
        mainCommandButtonPanel.add(btnPomoc);


        // postavljanje sadrzajnih panela u grafičko sučelje
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        // postavi basicPanel
        getContentPane().add(basicPanel);
        // postavi leftTabPanel
        getContentPane().add(leftTabPanel);

        // dodaj komandni panel
        getContentPane().add(mainCommandButtonPanel);
        pack();


        /* POSTAVI SLUŠAČE */
        /*J* Slušač za btnAddTurnus */
        btnAddTurnus.addActionListener(new ActionListener() {
            // Opens the week dialog empty. A null result means the dialog was cancelled.
            // addTurnusItem writes to the database first and adds the list entry only when the
            // insert returned a valid code.
            public void actionPerformed(ActionEvent e) {
                String s = getTurnusFromTSDialog(null);
                if (s != null) {
                    addTurnusItem(s);
                }

            }
        });
        /*J* Slušač za btnEditTurnus */
        btnEditTurnus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Preloads the dialog with the weeks of the selected entry. The entry's turnus
                // code is then looked up through the model by the displayed text, and the text is
                // replaced only after the database update succeeds.
                if (lstTjedni.getSelectedValue() != null) {
                    //*J* stari tjedni
                    ArrayList tjedniKriterij = getSelectedTurnusItem();

                    String s = getTurnusFromTSDialog(tjedniKriterij);
                    if (s != null) {
                        //*J* promijeni SifTurnus
                        String sSifTurnus = (String) ((DataListModel) lstTjedni.getModel()).getElementData(lstTjedni.getSelectedValue());
                        int sifTurnus = Integer.parseInt(sSifTurnus);
                        if (updateTurnusInDB(sifTurnus, s)) {
                            setSelectedTurnusItem(s);
                        }
                    }
                } else {
                    MessageDialog.error("Najprije je potrebno odabrati koji turnus se želi mijenjati.");
                }
            }
        });
        /*J* Slušač za btnRemoveTurnus */
        btnRemoveTurnus.addActionListener(new ActionListener() {
            // Removing needs a selected entry. removeSelectedTurnusItem deletes the turnus and its
            // links in one transaction before dropping the entry from the list.
            public void actionPerformed(ActionEvent e) {
                if (lstTjedni.getSelectedValue() != null) {
                    removeSelectedTurnusItem();
                } else {
                    MessageDialog.error("Najprije je potrebno odabrati koji turnus se želi brisati.");
                }
            }
        });
        /*J* Slušač za lstTjedni */
        lstTjedni.addListSelectionListener(new ListSelectionListener() {
            // Edit and remove stay enabled only while an entry is selected. Clearing or refilling
            // the list fires this listener and disables them again.
            public void valueChanged(ListSelectionEvent e) {
                if (lstTjedni.getSelectedValue() == null) {
                    btnEditTurnus.setEnabled(false);
                    btnRemoveTurnus.setEnabled(false);
                } else {
                    btnEditTurnus.setEnabled(true);
                    btnRemoveTurnus.setEnabled(true);
                }
            }
        });
        /*J* Slušač za lstGrupa */
        lstGrupa.addListSelectionListener(new ListSelectionListener() {
            // The group filter query depends on which groups are selected, so every selection
            // change reloads the turnus list.
            public void valueChanged(ListSelectionEvent e) {
                fillLstTjedni();
            }
        });

        /*J* Slušač za cboAkGod, cboSemestar */
        ActionListener basicAL = new ActionListener() {
            // Order matters: the room, course and teacher combos and the group list are refilled
            // for the new year and semester first. fillLstTjedni then queries with fresh
            // selections, and the date display is synced last.
            public void actionPerformed(ActionEvent e) {
                fillNonBasicCombos();
                fillLstGrupa();
                fillLstTjedni();
                //*Z* uskladjivanje datuma objave s novo odabranim akGod / rbrElUstNast
                fillDatumObjave();
            }
        };
        cboAkGod.addActionListener(basicAL);
        cboSemestar.addActionListener(basicAL);

        /*J* Slušač za cboDvorana, cboPredmet */
        ActionListener nonBasicCboAL = new ActionListener() {
            // Choosing another room or course changes which turnus link rows apply, so the turnus
            // list is reloaded.
            public void actionPerformed(ActionEvent e) {
                fillLstTjedni();
            }
        };
        cboDvorana.addActionListener(nonBasicCboAL);
        cboPredmet.addActionListener(nonBasicCboAL);

        /*J* Slušač za Sadrzaj ActionListener */
        ActionListener sadrzajRadioListener = new ActionListener() {
            // Switching the content option first enables the matching filter controls, then
            // reloads turnuses, because each option reads a different link table.
            public void actionPerformed(ActionEvent e) {
                setEnabledComponents();
                fillLstTjedni();
            }
        };
        optSve.addActionListener(sadrzajRadioListener);
        optDvorana.addActionListener(sadrzajRadioListener);
        optGrupa.addActionListener(sadrzajRadioListener);
        optPredmet.addActionListener(sadrzajRadioListener);
        optNastavnik.addActionListener(sadrzajRadioListener);

        /*J* Slušač za Format ActionListener */
        ActionListener enableTurnusiListener = new ActionListener() {
            // HTML, XML and PDF use the turnus list, so the list and the add button are enabled
            // again. Edit and remove wait for a selection.
            public void actionPerformed(ActionEvent e) {
                lstTjedni.setEnabled(true);
                btnAddTurnus.setEnabled(true);
            }
        };
        ActionListener disableTurnusiListener = new ActionListener() {
            // ICS generation never reads turnuses, so every turnus control is disabled, including
            // edit and remove.
            public void actionPerformed(ActionEvent e) {
                lstTjedni.setEnabled(false);
                btnAddTurnus.setEnabled(false);
                btnEditTurnus.setEnabled(false);
                btnRemoveTurnus.setEnabled(false);
            }
        };
        optFormatHTML.addActionListener(enableTurnusiListener);
        optFormatXML.addActionListener(enableTurnusiListener);
        optFormatPDF.addActionListener(enableTurnusiListener);
        optFormatICS.addActionListener(disableTurnusiListener);

        /*J* Slušač za btnGeneriraj */
        btnGeneriraj.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doGenerate();
            }
        });
        /*J* Slušač za btnOdustani */
        btnOdustani.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        /*J* Slušač za btnPomoc */
        btnPomoc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the help topic "ID_objavaRasporeda" through RasporedHelpManager.
                RasporedHelpManager.showHelp(e, ObjavaRasporedaFrame.this, "ID_objavaRasporeda");
            }
        });

        // napuni combo i listu
        fillBasicCombos();
        fillNonBasicCombos();
        fillLstGrupa();
        fillLstTjedni();
        fillDatumObjave();
        setEnabledComponents();
        // postavi podatke u generator rasporeda
        rasporedXMLGenerator.setDataForRaspored(
                sifVU,
                RasporedConstants.brojTjedanaNastave,
                RasporedConstants.mapDvorana,
                RasporedConstants.mapPredmet,
                RasporedConstants.mapOsoba,
                Globals.temUstanova.genOrgJed.nazOrgJed.getFormatted(),
                Globals.temUstanova.nazOrgJed.getFormatted(),
                RasporedConstants.MINUTES_INTERVAL,
                RasporedConstants.NUMBER_OF_DAYS,
                RasporedConstants.START_HOUR,
                RasporedConstants.STOP_HOUR
        );
    }

    //*****************************************************************************
    // napuni combo i listu

    /**
     * Napuni comboboxove osnovnim podacima.
     */
    private void fillBasicCombos() {
        // Holds the first academic year from the institution's parameter row, read by the
        // select-into below.
        SmallintField akGodOd = new SmallintField();

        try {
            // vremenske granice za akademsku godinu
            ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            // Reads akGodinaNPOd, the lower bound of the year range, for this institution's sifVU.
            String upit = "SELECT akGodinaNPOd FROM " + paramVUWrapper.getTableSelectName() +
                    " paramVU WHERE sifVU = " + sifVU;
            int pocGod;
            int krajGod;
            // The year combo is filled only when the parameter row exists; otherwise it stays
            // empty and no saved year is applied.
            if (DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{akGodOd})) {
                pocGod = akGodOd.getIntValue();
                // gornja granica je sljedeća akademska godina, najviše 2018
                krajGod = RasporedConstants.getAkGodina() + 1;
                // The upper bound is the year after RasporedConstants.getAkGodina(), capped at
                // 2018. For example, a start of 2010 and a current year of 2016 give items 2010 to
                // 2017.
                if (krajGod > 2018) krajGod = 2018;

                // napuni combo
                for (int i = pocGod; i <= krajGod; i++)
                    cboAkGod.addItem(i);

                // postavi zadnje korištenu akademsku godinu
                String zadnjaAkGod = UserPropertyManager.getUserProperty(getPropertyName(AK_GODINA));
                // A saved year above 2018 selects the last item instead. Without a saved year, the
                // second-to-last item is selected: with items 2010 to 2018 that is 2017. With a
                // single item nothing is preselected.
                if (!zadnjaAkGod.equals("")) {
                    // Ako zadnja godina nije korektna, samo je postavi na max
                    if (new Integer(zadnjaAkGod).intValue() > 2018)
                        cboAkGod.setSelectedItem(new Integer(krajGod));
                    else
                        cboAkGod.setSelectedItem(new Integer(zadnjaAkGod));
                } else {
                    // postavi predzadnju godinu
                    if (cboAkGod.getItemCount() >= 2)
                        cboAkGod.setSelectedIndex(cboAkGod.getItemCount() - 2);
                }
            }
        } catch (SQLException e) {
            // A failed query returns here, before the semester combo receives its two items.
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
            return;
        }

        // napuni combo semestra
        cboSemestar.addItem("zimski");
        cboSemestar.addItem("ljetni");
        // postavi zadnje korišteni semestar, inače trenutni semestar
        String zadnjiSemestar = UserPropertyManager.getUserProperty(getPropertyName(RBRELTUSTNAST));
        // saveContext stores the semester's item text, so setSelectedItem restores it by text.
        if (!zadnjiSemestar.equals(""))
            cboSemestar.setSelectedItem(zadnjiSemestar);
        else {
            try {
                SmallintField rbrEltUstNast = new SmallintField();
                // Without a saved value, the current semester is found from the danRbrUstrojNast
                // row whose date range contains today. Its rbrElUstNast selects item rbr-1; for
                // example, 2 selects "ljetni".
                String upit =
                        "SELECT rbrElUstNast FROM danRbrUstrojNast WHERE sifVU = " + sifVU +
                                " AND akgodina = " + cboAkGod.getSelectedItem().toString() +
                                " AND sifVrDan =  2  AND oznElUstNast = 'S'  AND TODAY BETWEEN datumod AND datumdo";
                if (DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{rbrEltUstNast})) {
                    int rbrEUN = rbrEltUstNast.getIntValue();
                    cboSemestar.setSelectedItem(cboSemestar.getItemAt(rbrEUN - 1));
                }
            } catch (SQLException e) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
            }
        }
    }

    /**
     * Napuni comboboxove sa dvoranama, predmetima i nastavnicima
     */
    private void fillNonBasicCombos() {
        //*J* napuni cboDvorana
        cboDvorana.removeAllItems();
        // Rebuilds the room combo: SVE_DVORANE first, then every room from the constants map
        // sorted by value, and finally the entry with text " " is removed.
        cboDvorana.addItem(SVE_DVORANE);
        cboDvorana.addItemsFromMapSortedByValue(RasporedConstants.mapDvorana);
        cboDvorana.removeItem(" ");

        //*J* napuni cboPredmet
        cboPredmet.removeAllItems();
        cboPredmet.addItem(SVI_PREDMETI);
        // predmeti
        String upit =
                "SELECT vpred.sifPred, nazPred, rbrizvedba, rbrkompizvpred FROM vpred " +
                        "JOIN kompIzvPredAkGod ON vpred.sifPred = kompIzvPredAkGod.sifPred " +
                        "WHERE sifVU = " + sifVU + " AND akGodina = " + cboAkGod.getSelectedItem().toString() +
                        " AND rbrelustnast = " + (cboSemestar.getSelectedIndex() + 1) +
                        " ORDER BY nazPred";
        // One cursor serves both queries below. The course query joins vpred with kompIzvPredAkGod
        // for the chosen year and semester, so a course appears once for each component row.
        DbCursor dbcursor = new DbCursor();
        IntegerField sifPred = new IntegerField();
        CharField nazPred = new CharField();
        IntegerField rbrIzvedba = new IntegerField();
        IntegerField rbrKompIzvPred = new IntegerField();
        try {
            dbcursor.openAndRelease(upit, new WrapperField[]{sifPred, nazPred, rbrIzvedba, rbrKompIzvPred});
            while (dbcursor.fetchNext()) {
                // The three-part key identifies one course component. A combo item stores the key
                // as data, and all later filters and generators read sifPred, rbrIzvedba and
                // rbrKompIzvPred from it.
                HashMap<String, Number> kljucPredmet = new HashMap<>();
                kljucPredmet.put("sifPred", sifPred.getInteger());
                kljucPredmet.put("rbrIzvedba", rbrIzvedba.getShort());
                kljucPredmet.put("rbrKompIzvPred", rbrKompIzvPred.getShort());
                // The item text combines name, code and component number. For example, name "X",
                // code 123 and component 2 give "X (123, komp. 2)".
                cboPredmet.addItem(nazPred.getFormatted() + " (" + sifPred.getInteger().toString() + ", komp. " +
                        rbrKompIzvPred.getInteger().toString() + ")", kljucPredmet);
            }
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
        }

        //*J* napuni cboNastavnik
        upit = "SELECT DISTINCT izvodjac.oznOsoba, imeOsoba, prezOsoba FROM izvodjac, vOsobaPub " +
                " WHERE izvodjac.oznOsoba = vOsobaPub.oznOsoba " +
                " AND akgodinaizvkom = " + cboAkGod.getSelectedItem().toString() +
                " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1) +
                " AND sifpred IN (SELECT sifpred FROM pred WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue() + ")" +
                " ORDER BY prezOsoba, imeOsoba";
        // Teachers come from izvodjac for courses of the institution from Globals in the chosen
        // year and semester. DISTINCT keeps one entry per person, ordered by surname and then
        // first name.
        CharField oznOsoba = new CharField();
        CharField imeOsoba = new CharField();
        CharField prezOsoba = new CharField();

        cboNastavnik.removeAllItems();
        cboNastavnik.addItem(SVI_NASTAVNICI);
        try {
            // The cursor reused from the course query is reopened with the teacher fields. Each
            // row adds "surname, name" with oznOsoba as its data.
            dbcursor.openAndRelease(upit, new WrapperField[]{oznOsoba, imeOsoba, prezOsoba});
            while (dbcursor.fetchNext()) {
                cboNastavnik.addItem(prezOsoba.getFormatted() + ", " + imeOsoba.getFormatted(),
                        oznOsoba.getFormatted());
            }
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
        }
    }

    /**
     * Napuni list sa grupama na visokom učilištu za odabranu akademsku godinu
     * i semestar.
     */
    private void fillLstGrupa() {
        // Loads the distinct group labels for the chosen year and semester, in label order, into a
        // Vector.
        CharField oznGrupa = new CharField();
        String upit =
                "SELECT UNIQUE(oznGrupa) FROM grupaZaNastPred WHERE sifVU = " + sifVU +
                        " AND akgodina = " + cboAkGod.getSelectedItem().toString() +
                        " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1) +
                        " ORDER BY oznGrupa";
        DbCursor dbcursor = new DbCursor();

        lstGrupa.removeAll();
        Vector<String> v = new Vector<>();
        try {
            dbcursor.openAndRelease(upit, new WrapperField[]{oznGrupa});
            while (dbcursor.fetchNext()) {
                v.add(oznGrupa.getFormatted());
            }
            // setListData replaces the list's contents only after the whole cursor has been read,
            // so a failed query leaves the previous groups in place.
            lstGrupa.setListData(v);
        } catch (SQLException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
        }
    }

    /**
     * Napuni datum zadnjeg generiranja rasporeda za odabranu akademsku godinu
     * i semestar.
     */
    private void fillDatumObjave() {
        // Passes the zero-based semester index, while the queries in this class add 1 to it. The
        // returned text is placed directly in the date field.
        tfDatumZadnjeObjave.setText(
                rasporedXMLGenerator.getDatumObjave(
                        sifVU,
                        Integer.parseInt(cboAkGod.getSelectedItem().toString()),
                        cboSemestar.getSelectedIndex())
        );
    }

    /**
     * Uključi/isključi komponente za odabir svih dvorana/grupa/predmeta/nastavnika ovisno o
     * odabranom radiobuttonu.
     */
    private void setEnabledComponents() {
        // Each content option enables only its own filter control. The group option also enables
        // the percentage field and its labels, and only optSve enables the last-publication date
        // display.
        if (optSve.isSelected()) {
            cboDvorana.setEnabled(false);
            lstGrupa.setEnabled(false);
            lblGrupaOpcije1.setEnabled(false);
            lblGrupaOpcije2.setEnabled(false);
            tfPostoStudenataUDrugojGrupi.setEnabled(false);
            cboPredmet.setEnabled(false);
            cboNastavnik.setEnabled(false);

            lblDatumZadnjeObjave1.setEnabled(true);
            lblDatumZadnjeObjave2.setEnabled(true);
            tfDatumZadnjeObjave.setEnabled(true);
        } else if (optDvorana.isSelected()) {
            cboDvorana.setEnabled(true);
            lstGrupa.setEnabled(false);
            lblGrupaOpcije1.setEnabled(false);
            lblGrupaOpcije2.setEnabled(false);
            tfPostoStudenataUDrugojGrupi.setEnabled(false);
            cboPredmet.setEnabled(false);
            cboNastavnik.setEnabled(false);

            lblDatumZadnjeObjave1.setEnabled(false);
            lblDatumZadnjeObjave2.setEnabled(false);
            tfDatumZadnjeObjave.setEnabled(false);
        } else if (optGrupa.isSelected()) {
            cboDvorana.setEnabled(false);
            lstGrupa.setEnabled(true);
            lblGrupaOpcije1.setEnabled(true);
            lblGrupaOpcije2.setEnabled(true);
            tfPostoStudenataUDrugojGrupi.setEnabled(true);
            cboPredmet.setEnabled(false);
            cboNastavnik.setEnabled(false);

            lblDatumZadnjeObjave1.setEnabled(false);
            lblDatumZadnjeObjave2.setEnabled(false);
            tfDatumZadnjeObjave.setEnabled(false);
        } else if (optPredmet.isSelected()) {
            cboDvorana.setEnabled(false);
            lstGrupa.setEnabled(false);
            lblGrupaOpcije1.setEnabled(false);
            lblGrupaOpcije2.setEnabled(false);
            tfPostoStudenataUDrugojGrupi.setEnabled(false);
            cboPredmet.setEnabled(true);
            cboNastavnik.setEnabled(false);

            lblDatumZadnjeObjave1.setEnabled(false);
            lblDatumZadnjeObjave2.setEnabled(false);
            tfDatumZadnjeObjave.setEnabled(false);
        } else if (optNastavnik.isSelected()) {
            cboDvorana.setEnabled(false);
            lstGrupa.setEnabled(false);
            lblGrupaOpcije1.setEnabled(false);
            lblGrupaOpcije2.setEnabled(false);
            tfPostoStudenataUDrugojGrupi.setEnabled(false);
            cboPredmet.setEnabled(false);
            cboNastavnik.setEnabled(true);

            lblDatumZadnjeObjave1.setEnabled(false);
            lblDatumZadnjeObjave2.setEnabled(false);
            tfDatumZadnjeObjave.setEnabled(false);
        }
    }


    //*****************************************************************************
    // ODUSTANI

    /**
     * Zatvara formu.
     */
    private void doCancel() {
        close();
    }


    //*****************************************************************************
    // ELEMENT LISTE TURNUSA

    /**
     * Dodaje novi element u listu.
     *
     * @param noviItem novi element.
     */
    private void addTurnusItem(String noviItem) {
        // insertTurnusIntoDB returns -1 for input it rejects or on a database error. Only a real
        // code is stored with the text, as a String, so later lookups parse it with
        // Integer.parseInt.
        long sifTurnusa = insertTurnusIntoDB(noviItem);
        if (sifTurnusa > -1)
            ((DataListModel) lstTjedni.getModel()).addElement(noviItem, String.valueOf(sifTurnusa));
    }

    /**
     * Stavlja element u listu, gdje svi podaci dolaze iz baze.
     *
     * @param noviItem   tekst elementa.
     * @param sifTurnusa šifra turnusa.
     */
    private void putTurnusItem(String noviItem, long sifTurnusa) {
        ((DataListModel) lstTjedni.getModel()).addElement(noviItem, String.valueOf(sifTurnusa));
    }

    /**
     * Briše sve elemente u listi.
     */
    private void clearLstTjedni() {
        ((DataListModel) lstTjedni.getModel()).removeAllElements();
    }

    /**
     * Zamijeni odabrani element novim elementom.
     *
     * @param noviItem novi element.
     */
    private void setSelectedTurnusItem(String noviItem) {
        // Rebuilds the model in place. Every row keeps its turnus code, only the selected row's
        // text is replaced, and the selection is restored afterwards.
        DataListModel model = (DataListModel) lstTjedni.getModel();
        int odabrani = lstTjedni.getSelectedIndex();
        Vector<String> v = new Vector<>();
        Vector<String> sifre = new Vector<>();
        // Codes are collected before the model is emptied, because getElementData needs the
        // current texts to find them.
        for (int i = 0; i < lstTjedni.getModel().getSize(); i++) {
            sifre.add((String) model.getElementData(model.get(i)));
            if (i == lstTjedni.getSelectedIndex()) {
                v.add(noviItem);
            } else {
                v.add((String) lstTjedni.getModel().getElementAt(i));
            }
        }
        lstTjedni.removeAll();
        // The existing list model is refilled with the collected texts and their turnus codes.
        model.removeAllElements();
        for (int i = 0; i < v.size(); i++) {
            model.addElement(v.get(i), sifre.get(i));
        }
        // The earlier index is selected again so the edited entry stays selected and edit/remove
        // stay enabled.
        lstTjedni.setSelectedIndex(odabrani);
    }

    /**
     * Briše odabrani element.
     */
    private void removeSelectedTurnusItem() {
        // The turnus code is read from the selected entry's data. Only positive codes are deleted
        // from the database, and the list entry is removed only when the deletion committed.
        String sSifTurnusa = (String) ((DataListModel) lstTjedni.getModel()).getElementData(lstTjedni.getSelectedValue());
        int sifTurnusa = Integer.parseInt(sSifTurnusa);
        if ((sifTurnusa > 0) && (removeTurnusInDB(sifTurnusa))) {
            ((DataListModel) lstTjedni.getModel()).removeElement(lstTjedni.getSelectedValue());
        }
    }

    /**
     * Vraća listu integera koji su brojevi tjedana.
     *
     * @return lista brojeva tjedana.
     */
    private ArrayList getSelectedTurnusItem() {
        // Returns null when nothing is selected, an empty list for STR_NIJEDAN_TJEDAN and
        // 1..brojTjedanaNastave for STR_SVI_TJEDNI.
        if (lstTjedni.getSelectedValue() == null) return null;
        String odabrano = (String) lstTjedni.getSelectedValue();
        ArrayList<Integer> retVal = new ArrayList<>();

        if (odabrano.equals(STR_SVI_TJEDNI)) {
            // For "all weeks" this returns 1 to brojTjedanaNastave, matching the stored week
            // numbers.
            for (int i = 0; i < RasporedConstants.brojTjedanaNastave; i++) {
                retVal.add(i + 1);
            }
            return retVal;
        }
        if (odabrano.equals(STR_NIJEDAN_TJEDAN)) {
            retVal.clear();
            return retVal;
        }
        // Comma and space are separate delimiters. For example, "3, 5, 9" yields the tokens "3",
        // "5" and "9" and the list [3, 5, 9].
        StringTokenizer st = new StringTokenizer(odabrano, ", ");
        while (st.hasMoreTokens()) {
            retVal.add(new Integer(st.nextToken()));
        }
        return retVal;
    }

    /**
     * Vraća string reprezentaciju tjedana iz dijaloga.
     *
     * @return string reprezentacija tjedana.
     */
    private String getTurnusFromTSDialog(ArrayList initLista) {
        // With a list, the dialog opens with those weeks preselected; without one, it opens empty.
        // A false user answer returns null.
        TjedniSelectionDialog tsd = new TjedniSelectionDialog(getMainFrame(), "Odabir tjedana");
        if (initLista != null) {
            tsd.show(initLista);
        } else {
            tsd.show();
        }
        if (tsd.getUserAnswer()) {
            ArrayList tjedniKriterij = (ArrayList) tsd.getSelectedTjedni();
            String noviItem;
            // Only the size is compared. With brojTjedanaNastave 15, choosing all 15 weeks gives
            // STR_SVI_TJEDNI, no weeks gives STR_NIJEDAN_TJEDAN, and weeks 3, 5 and 9 give "3, 5,
            // 9".
            if (tjedniKriterij.size() == RasporedConstants.brojTjedanaNastave) noviItem = STR_SVI_TJEDNI;
            else if (tjedniKriterij.isEmpty()) noviItem = STR_NIJEDAN_TJEDAN;
            else {
                String tjedni = "";
                for (int i = 0; i < tjedniKriterij.size(); i++) {
                    tjedni += tjedniKriterij.get(i).toString() + ", ";
                }
                // Drops the trailing ", " that the loop appends after the last week.
                noviItem = tjedni.substring(0, tjedni.length() - 2);
            }
            return noviItem;
        }
        return null;
    }

    /**
     * Puni listu tjedni ovisno o filterima.
     */
    private boolean fillLstTjedni() {
        // Year and semester are read before the list is cleared. rbrElUstNast is the combo index
        // plus 1.
        String upit = "";
        String akGodina = cboAkGod.getSelectedItem().toString();
        int rbrElUstNast = cboSemestar.getSelectedIndex() + 1;

        // reset
        clearLstTjedni();

        // ako je jedan od comboa ili lista null, izađi
        if ((cboDvorana == null) ||
                (cboPredmet == null) ||
                (cboNastavnik == null) ||
                (lstGrupa == null) ||
                (lstTjedni == null)) return true;

        // The list is cleared before each early return, so entries from the previous filter never
        // remain. optSve publishes through doGenSveZaFormat, which reads turnuses from the
        // database, so the list stays empty here.
        if (optSve.isSelected()) return true;

        if (optDvorana.isSelected()) {
            if (cboDvorana.getSelectedItem() == null) return true;
            // The "all rooms" turnuses are the rows in turnusNastavaVrIspis with sifVrIspis 1, the
            // same code that insertTurnusIntoDB writes for SVE_DVORANE.
            if (cboDvorana.getSelectedItem().equals(SVE_DVORANE)) {
                upit =
                        "SELECT DISTINCT turnusNastavaVrIspis.sifTurnus " +
                                " FROM turnusNastavaVrIspis, turnusNastavaIspis " +
                                " WHERE turnusNastavaVrIspis.sifTurnus = turnusNastavaIspis.sifTurnus " +
                                " AND sifVrIspis = 1 " +
                                " AND sifVU = " + sifVU +
                                " AND akGodina = " + akGodina +
                                " AND oznElUstNast = 'S' " +
                                " AND rbrElUstNast = " + rbrElUstNast;

            } else {
                // A single room links through turnusNastavaDvorana by the room's Integer code.
                int sifDvorana = (Integer) cboDvorana.getSelectedData();
                upit =
                        "SELECT DISTINCT turnusNastavaDvorana.sifTurnus " +
                                " FROM turnusNastavaDvorana, turnusNastavaIspis " +
                                " WHERE turnusNastavaDvorana.sifTurnus = turnusNastavaIspis.sifTurnus " +
                                " AND sifDvorana = " + sifDvorana +
                                " AND sifVU = " + sifVU +
                                " AND akGodina = " + akGodina +
                                " AND oznElUstNast = 'S' " +
                                " AND rbrElUstNast = " + rbrElUstNast;
            }
        } else if (optNastavnik.isSelected()) {
            if (cboNastavnik.getSelectedItem() == null) return true;
            // sifVrIspis 3 pairs with SVI_NASTAVNICI, as in the insert. A single teacher links
            // through turnusNastavaIzvodjac by oznOsoba.
            if (cboNastavnik.getSelectedItem().equals(SVI_NASTAVNICI)) {
                upit =
                        "SELECT DISTINCT turnusNastavaVrIspis.sifTurnus " +
                                " FROM turnusNastavaVrIspis, turnusNastavaIspis " +
                                " WHERE turnusNastavaVrIspis.sifTurnus = turnusNastavaIspis.sifTurnus " +
                                " AND sifVrIspis = 3 " +
                                " AND sifVU = " + sifVU +
                                " AND akGodina = " + akGodina +
                                " AND oznElUstNast = 'S' " +
                                " AND rbrElUstNast = " + rbrElUstNast;
            } else {
                String oznOsoba = (String) cboNastavnik.getSelectedData();
                upit =
                        "SELECT DISTINCT turnusNastavaIzvodjac.sifTurnus " +
                                " FROM turnusNastavaIzvodjac, turnusNastavaIspis " +
                                " WHERE turnusNastavaIzvodjac.sifTurnus = turnusNastavaIspis.sifTurnus " +
                                " AND oznOsoba = '" + oznOsoba + "'" +
                                " AND sifVU = " + sifVU +
                                " AND akGodina = " + akGodina +
                                " AND oznElUstNast = 'S' " +
                                " AND rbrElUstNast = " + rbrElUstNast;
            }
        } else if (optGrupa.isSelected()) {
            // Without any selected group there is nothing to query, so the method returns false
            // and the list stays empty.
            Object[] selGrupe = lstGrupa.getSelectedValues();
            int brGrupa = selGrupe.length;
            if (brGrupa <= 0) {
                return false;
            }
            upit = "SELECT turnusNastavaGrupa.sifTurnus " +
                    "FROM turnusNastavaGrupa, turnusNastavaIspis " +
                    "WHERE turnusNastavaGrupa.sifTurnus = turnusNastavaIspis.sifTurnus AND (";
            //*J* doda zadane grupe
            String tmpUpit = "";
            for (int i = 0; i < brGrupa; i++) {
                if (i == 0) {
                    tmpUpit += " oznGrupa = '" + selGrupe[i] + "'";
                } else {
                    tmpUpit += " OR oznGrupa = '" + selGrupe[i] + "' ";
                }
            }
            // The OR list matches a turnus once for each selected group, and HAVING keeps only
            // counts equal to the number of groups. With A and B selected, a turnus linked to both
            // is kept (count 2), and one linked only to A is dropped (count 1).
            upit += tmpUpit + ") " +
                    "AND sifVU = " + sifVU +
                    " AND akGodina = " + akGodina +
                    " AND oznElUstNast = 'S' " +
                    " AND rbrElUstNast = " + rbrElUstNast +
                    " GROUP BY 1 HAVING COUNT(turnusNastavaGrupa.sifturnus) = " + brGrupa;
        } else if (optPredmet.isSelected()) {
            if (cboPredmet.getSelectedItem() == null) return true;
            // sifVrIspis 2 pairs with SVI_PREDMETI. A single course component matches on all three
            // key parts from the combo data.
            if (cboPredmet.getSelectedItem().equals(SVI_PREDMETI)) {
                upit =
                        "SELECT DISTINCT turnusNastavaVrIspis.sifTurnus " +
                                " FROM turnusNastavaVrIspis, turnusNastavaIspis " +
                                " WHERE turnusNastavaVrIspis.sifTurnus = turnusNastavaIspis.sifTurnus " +
                                " AND sifVrIspis = 2 " +
                                " AND sifVU = " + sifVU +
                                " AND akGodina = " + akGodina +
                                " AND oznElUstNast = 'S' " +
                                " AND rbrElUstNast = " + rbrElUstNast;
            } else {
                HashMap kljucPredmet = (HashMap) cboPredmet.getSelectedData();
                int sifPredmet = ((Integer) kljucPredmet.get("sifPred")).intValue();
                int rbrIzvedba = ((Short) kljucPredmet.get("rbrIzvedba")).intValue();
                int rbrKompIzvPred = ((Short) kljucPredmet.get("rbrKompIzvPred")).intValue();
                upit =
                        "SELECT DISTINCT turnusNastavaPredmet.sifTurnus " +
                                " FROM turnusNastavaPredmet, turnusNastavaIspis " +
                                " WHERE turnusNastavaPredmet.sifTurnus = turnusNastavaIspis.sifTurnus " +
                                " AND sifPred = " + sifPredmet +
                                " AND rbrIzvedba = " + rbrIzvedba +
                                " AND rbrKompIzvPred = " + rbrKompIzvPred +
                                " AND sifVU = " + sifVU +
                                " AND akGodina = " + akGodina +
                                " AND oznElUstNast = 'S' " +
                                " AND rbrElUstNast = " + rbrElUstNast;
            }
        }

        // pripremi cursor
        IntegerField ifSifTurnus = new IntegerField();
        // For each turnus code from the first cursor, the second cursor reads its week numbers,
        // which are joined into the entry text.
        SmallintField sfRbrTjedan = new SmallintField();
        DbCursor dbcursor = new DbCursor();
        DbCursor dbcursor2 = new DbCursor();
        String tmp = "";
        int count = 0;
        try {
            dbcursor.openAndRelease(upit, new WrapperField[]{ifSifTurnus});

            while (dbcursor.fetchNext()) {
                dbcursor2.openAndRelease("SELECT rbrTjedan FROM turnusNastavaTjedanIspis WHERE sifTurnus = " +
                        ifSifTurnus.getIntValue(), new WrapperField[]{sfRbrTjedan});
                while (dbcursor2.fetchNext()) {
                    // The weeks are joined with ", ", so the stored format matches what
                    // getSelectedTurnusItem and insertTurnusIntoDB parse.
                    if (tmp.equals(""))
                        tmp += sfRbrTjedan.getIntValue();
                    else
                        tmp += ", " + sfRbrTjedan.getIntValue();
                    count++;
                }
                // A turnus without week rows gets no entry.
                if (tmp.equals("")) continue;

                // When the number of weeks equals brojTjedanaNastave, the entry shows
                // STR_SVI_TJEDNI instead of the full list, for example 15 weeks out of 15.
                if (count == RasporedConstants.brojTjedanaNastave) putTurnusItem(STR_SVI_TJEDNI, ifSifTurnus.getIntValue());
                else putTurnusItem(tmp, ifSifTurnus.getIntValue());

                // Text and count are reset after each turnus, so the next turnus starts a fresh
                // list.
                tmp = "";
                count = 0;
            }
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
            // A query error is reported and false is returned, leaving whatever entries were added
            // before the failure.
            return false;
        }
        return true;
    }

    //*****************************************************************************
    // Dohvat iz db

    /**
     * Unesi turnus u bazu.
     *
     * @param noviItem string reprezentacija tjedana.
     * @return šifra novog turnusa.
     */
    private long insertTurnusIntoDB(String noviItem) {
        // Empty text and STR_NIJEDAN_TJEDAN give -1, so no turnus without weeks is ever created
        // from the dialog.
        if (noviItem.equals("")) {
            return -1;
        }
        ArrayList<Integer> listaTjedana = new ArrayList<>();

        // STR_SVI_TJEDNI expands to weeks 1..brojTjedanaNastave; any other text is split on commas
        // and trimmed. For example, "3, 5" gives [3, 5], and a token that is not a number throws
        // NumberFormatException.
        if (noviItem.equals(STR_SVI_TJEDNI)) {
            for (int i = 0; i < RasporedConstants.brojTjedanaNastave; i++) {
                listaTjedana.add(new Integer(i + 1));
            }
        } else {
            if (noviItem.equals(STR_NIJEDAN_TJEDAN)) {
                return -1;
            }
            StringTokenizer st = new StringTokenizer(noviItem, ",");
            while (st.hasMoreTokens()) {
                listaTjedana.add(new Integer(st.nextToken().trim()));
            }
        }
        String akGodina = cboAkGod.getSelectedItem().toString();
        long sifTurnus = 0;

        IntegerField ifSifTurnus = new IntegerField();

        // ulazak u transakciju
        try {
            // The turnus row, its weeks and its filter link are written inside one unit of work
            // named from getFullName(), committed at the end or rolled back on most failures.
            beginWork(getFullName() + ".INS_TURN");
        } catch (SQLException sqle5) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle5));
            return -1;
        }
        // generiraj turnus
        String upit = "EXECUTE PROCEDURE insertTurnusNastavaIspis(" +
                sifVU + ", " + akGodina +
                ", 'S', " + (cboSemestar.getSelectedIndex() + 1) + ")";
        // The stored procedure creates the turnus for this institution, year and semester with
        // 'S', and returns the new code, which the select-into reads.
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{ifSifTurnus});
            sifTurnus = ifSifTurnus.getIntValue();
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
            return -1;
        }

        // dodaj tjedne
        DbPreparedStatement prep = null;
        try {
            prep = new DbPreparedStatement();
            prep.prepareStatement("INSERT INTO turnusNastavaTjedanIspis VALUES(?, ?)");
            // The turnus code is bound once; each pass of the loop rebinds only the week and
            // executes one insert.
            prep.setValueFromWrapperField(1, IntegerField.createIntegerField((int) sifTurnus));
            for (int i = 0; i < listaTjedana.size(); i++) {
                prep.setValueFromWrapperField(2, IntegerField.createIntegerField(listaTjedana.get(i).intValue()));
                prep.executeUpdate();
            }
        } catch (SQLException sqle1) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle1));
            // otkaži
            try {
                rollbackWork();
            } catch (SQLException sqle2) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle2));
            }
            return -1;
        }

        // dodaj ostale informacije
        upit = "";
        // The extra row links the turnus to the current filter. The values 1, 2 and 3 match the
        // codes used by fillLstTjedni.
        if (optDvorana.isSelected()) {
            // The link row ties the new turnus to the current filter, so fillLstTjedni finds it
            // again under the same selection.
            if (cboDvorana.getSelectedItem().equals(SVE_DVORANE)) {
                upit = "INSERT INTO turnusNastavaVrIspis(sifTurnus, sifVrIspis) VALUES (" + sifTurnus + ", 1)";
            } else {
                int sifDvorana = (Integer) cboDvorana.getSelectedData();
                upit = "INSERT INTO turnusNastavaDvorana(sifTurnus, sifDvorana) VALUES(" + sifTurnus + ", " + sifDvorana + ")";
            }
        } else if (optGrupa.isSelected()) {
            // One turnusNastavaGrupa row is written per selected group. With no group selected, no
            // link row is written.
            Object[] oGrupe = lstGrupa.getSelectedValues();
            if (oGrupe.length > 0) {
                try {
                    DbPreparedStatement prep2 = new DbPreparedStatement();
                    prep2.prepareStatement("INSERT INTO turnusNastavaGrupa VALUES(?, ?)");
                    prep2.setValueFromWrapperField(1, IntegerField.createIntegerField((int) sifTurnus));
                    for (int i = 0; i < oGrupe.length; i++) {
                        prep2.setValueFromWrapperField(2, CharField.createCharField(oGrupe[i]));
                        prep2.executeUpdate();
                    }
                } catch (SQLException sqle3) {
                    MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle3));
                }
            }
        } else if (optPredmet.isSelected()) {
            if (cboPredmet.getSelectedItem().equals(SVI_PREDMETI)) {
                upit = "INSERT INTO turnusNastavaVrIspis(sifTurnus, sifVrIspis) VALUES (" + sifTurnus + ", 2)";
            } else {
                HashMap kljucPredmet = (HashMap) cboPredmet.getSelectedData();
                int sifPredmet = ((Integer) kljucPredmet.get("sifPred")).intValue();
                int rbrIzvedba = ((Short) kljucPredmet.get("rbrIzvedba")).intValue();
                int rbrKompIzvPred = ((Short) kljucPredmet.get("rbrKompIzvPred")).intValue();
                upit =
                        "INSERT INTO turnusNastavaPredmet(sifTurnus, sifPred, rbrIzvedba, rbrKompIzvPred) " +
                                "VALUES(" + sifTurnus + ", " + sifPredmet + ", " + rbrIzvedba + ", " +
                                rbrKompIzvPred + ")";
            }
        } else if (optNastavnik.isSelected()) {
            // The teacher's link row takes its values as parameters.
            try {
                DbPreparedStatement prep3 = new DbPreparedStatement();
                // The statement is chosen first and its parameters bound afterwards. The "all
                // teachers" variant has only the turnus code as a parameter, while a single
                // teacher also binds oznOsoba.
                if (cboNastavnik.getSelectedItem().equals(SVI_NASTAVNICI)) {
                    prep3.prepareStatement("INSERT INTO turnusNastavaVrIspis(sifTurnus, sifVrIspis) VALUES (?, 3)");
                } else {
                    prep3.prepareStatement("INSERT INTO turnusNastavaIzvodjac(sifTurnus, oznOsoba) VALUES (?, ?)");
                    prep3.setValueFromWrapperField(2, CharField.createCharField(cboNastavnik.getSelectedData()));
                }
                prep3.setValueFromWrapperField(1, IntegerField.createIntegerField((int) sifTurnus));
                prep3.executeUpdate();
            } catch (SQLException sqle3) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle3));
                // otkaži
                try {
                    rollbackWork();
                } catch (SQLException sqle4) {
                    MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle4));
                }
                return -1;
            }
        }
        // The group and teacher options build no statement here, because their rows are inserted
        // above.
        if (!upit.equals("")) {
            // Only the room and course branches leave a statement in upit, and it is run here in
            // the same unit of work.
            try {
                DbStatement.executeUpdateAndRelease(upit);
            } catch (SQLException sqle2) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle2));
                // otkaži
                try {
                    rollbackWork();
                } catch (SQLException sqle3) {
                    MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle3));
                }
                return -1;
            }
        }
        // commitaj sve promjene
        try {
            // On commit failure the work is rolled back, but the code obtained earlier is still
            // returned.
            commitWork();
        } catch (SQLException sqle4) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle4));
            // otkaži
            try {
                rollbackWork();
            } catch (SQLException sqle2) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle2));
            }
        }
        return sifTurnus;
    }

    /**
     * Ažurira turnus u bazi.
     *
     * @param sifTurnus   šifra turnusa koji se ažurira.
     * @param noviTjedni  string reprezentacija tjedana za ažurirani turnus.
     * @return uspješno ažuriranje.
     */
    private boolean updateTurnusInDB(int sifTurnus, String noviTjedni) {
        // Like insertTurnusIntoDB, empty text and STR_NIJEDAN_TJEDAN are rejected, so an edit can
        // never leave a turnus without weeks; false keeps the list text unchanged.
        if (noviTjedni.equals("")) {
            return false;
        }
        ArrayList<Integer> listaTjedana = new ArrayList<>();

        if (noviTjedni.equals(STR_SVI_TJEDNI)) {
            for (int i = 0; i < RasporedConstants.brojTjedanaNastave; i++) {
                listaTjedana.add(new Integer(i + 1));
            }
        } else {
            if (noviTjedni.equals(STR_NIJEDAN_TJEDAN)) {
                return false;
            }
            StringTokenizer st = new StringTokenizer(noviTjedni, ",");
            while (st.hasMoreTokens()) {
                listaTjedana.add(new Integer(st.nextToken().trim()));
            }
        }
        DbPreparedStatement prep = null;
        try {
            // The old week rows are deleted and the new ones inserted in one unit of work, so a
            // failure rolls back to the previous weeks.
            beginWork(getFullName() + ".UPD_TURN");
            //delete tjedne za dani turnus
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaTjedanIspis WHERE sifTurnus = " + sifTurnus);
            //dodaj tjedne za dani turnus
            prep = new DbPreparedStatement();
            prep.prepareStatement("INSERT INTO turnusNastavaTjedanIspis VALUES(?, ?)");
            prep.setValueFromWrapperField(1, IntegerField.createIntegerField(sifTurnus));
            for (int i = 0; i < listaTjedana.size(); i++) {
                prep.setValueFromWrapperField(2, IntegerField.createIntegerField(listaTjedana.get(i).intValue()));
                prep.executeUpdate();
            }
            commitWork();
        } catch (SQLException sqle1) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle1));
            try {
                rollbackWork();
            } catch (SQLException sqle2) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle2));
            }
            return false;
        }
        return true;
    }

    /**
     * Micanje turnusa iz baze.
     *
     * @param sifTurnus šifra turnusa koji se briše iz baze.
     * @return uspješno brisanje.
     */
    private boolean removeTurnusInDB(int sifTurnus) {
        // All link tables are emptied before the turnusNastavaIspis row, so the row that owns the
        // code is deleted last and everything is committed together.
        try {
            beginWork(getFullName() + ".DEL_TURN");
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaTjedanIspis WHERE sifTurnus = " + sifTurnus);
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaGrupa WHERE sifTurnus = " + sifTurnus);
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaDvorana WHERE sifTurnus = " + sifTurnus);
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaPredmet WHERE sifTurnus = " + sifTurnus);
            // The teacher link table is cleared through a prepared statement with the code bound
            // as an Integer; the other deletes build the code into the SQL text.
            DbPreparedStatement prepIzvodjac = new DbPreparedStatement();
            prepIzvodjac.prepareStatement("DELETE FROM turnusNastavaIzvodjac WHERE sifTurnus = ?");
            prepIzvodjac.setValueFromWrapperField(1, IntegerField.createIntegerField(sifTurnus));
            prepIzvodjac.executeUpdate();
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaVrIspis WHERE sifTurnus = " + sifTurnus);
            DbStatement.executeUpdateAndRelease("DELETE FROM turnusNastavaIspis WHERE sifTurnus = " + sifTurnus);
            commitWork();
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
            // otkaži
            try {
                rollbackWork();
            } catch (SQLException sqle2) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle2));
            }
            return false;
        }
        return true;
    }


    //*****************************************************************************
    // Kreiranje XML

    /**
     * Vraća XML sa svim podacima o rasporedu.
     *
     * @return XML sa svim podacima o rasporedu.
     */
    private Document generirajOdabranoXML() throws CustomException {
        // Each list entry becomes one turnus element, so an empty list is refused with a message
        // and null, which doGenOdabranoZaFormat treats as nothing to save.
        if (lstTjedni.getModel().getSize() == 0) {
            MessageDialog.error("Mora biti upisan najmanje jedan turnus po kojem se želi objaviti raspored.");
            return null;
        }

        // Every path that throws a generator CustomException below resets the cursor before
        // rethrowing, and the normal path resets it before returning.
        setWaitCursor();

        // 1. Kreiraj prazan document
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.newDocument();
        } catch (Exception e) {
            throw new CustomException("Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" +
                    e.getMessage());
        }

        // Year and the 1-based semester are computed once. createZaglavlje then builds the root
        // with the header for this institution, and each turnus element is appended to that root.
        int intAkGodina = Integer.parseInt(cboAkGod.getSelectedItem().toString());
        int intSemestar = cboSemestar.getSelectedIndex() + 1;

        // 2. Kreiraj zaglavlje
        Element root = rasporedXMLGenerator.createZaglavlje(
                doc,
                sifVU,
                intAkGodina,
                intSemestar,
                false
        );

        // 3. Dodaj body za svaki turnus
        for (int j = 0; j < lstTjedni.getModel().getSize(); j++) {
            //odaberi turnus
            String trenutniTurnus = (String) ((DataListModel) lstTjedni.getModel()).get(j);

            // Each pass builds the element for one turnus text, for example "3, 5, 9" or
            // STR_SVI_TJEDNI, from the selected filter.
            Element eTurnus = null;

            // 3. Dodaj element ovisno o odabiru
            if (optDvorana.isSelected()) {
                if (cboDvorana.getSelectedItem().equals(SVE_DVORANE)) {
                    // napuni listu sa siframa dvorana
                    int[] sveDvorane = new int[cboDvorana.getItemCount() - 1];
                    // The first item is SVE_DVORANE and is skipped, so later items shift down by
                    // one. Items ["Sve dvorane", room 12, room 15] give {12, 15}.
                    boolean preskociJedan = false;
                    for (int i = 0; i < cboDvorana.getItemCount(); i++) {
                        if (cboDvorana.getItemAt(i).equals(SVE_DVORANE)) {
                            preskociJedan = true;
                        } else if (preskociJedan) {
                            sveDvorane[i - 1] = ((Integer) cboDvorana.getItemData(cboDvorana.getItemAt(i))).intValue();
                        } else {
                            sveDvorane[i] = ((Integer) cboDvorana.getItemData(cboDvorana.getItemAt(i))).intValue();
                        }
                    }
                    try {
                        eTurnus = rasporedXMLGenerator.getTurnusXMLDvorana(
                                doc, sveDvorane, trenutniTurnus, intAkGodina, intSemestar);
                    } catch (CustomException ce) {
                        setDefaultCursor();
                        throw ce;
                    }

                } else {  // odabrana samo jedna dvorana
                    int[] sveDvorane = {((Integer) cboDvorana.getSelectedData()).intValue()};
                    try {
                        eTurnus = rasporedXMLGenerator.getTurnusXMLDvorana(
                                doc, sveDvorane, trenutniTurnus, intAkGodina, intSemestar);
                    } catch (CustomException ce) {
                        setDefaultCursor();
                        throw ce;
                    }
                }
            } else if (optGrupa.isSelected()) {
                // Selected groups are copied into a String array, and the percentage is checked
                // before the generator is called.
                Object[] selGrupe = lstGrupa.getSelectedValues();

                // Dohvati postotak studenata
                if (tfPostoStudenataUDrugojGrupi.getText().trim().equals("")) {
                    tfPostoStudenataUDrugojGrupi.setText("0");
                }
                // Text that is not a number throws NumberFormatException, which reaches the catch
                // in doGenOdabranoZaFormat and is shown as a message.
                int postoStudZaSat = Integer.parseInt(tfPostoStudenataUDrugojGrupi.getText());
                if ((postoStudZaSat < 0) || (postoStudZaSat > 100)) {
                    throw new CustomException("Postotak studenata nije ispravan.");
                }
                // pretvori je u string array
                String[] strGrupe = new String[selGrupe.length];
                for (int i = 0; i < selGrupe.length; i++) {
                    strGrupe[i] = (String) selGrupe[i];
                }
                try {
                    eTurnus = rasporedXMLGenerator.getTurnusXMLGrupa(
                            doc, strGrupe, trenutniTurnus, intAkGodina, intSemestar, postoStudZaSat);
                } catch (CustomException ce) {
                    setDefaultCursor();
                    throw ce;
                }
            } else if (optPredmet.isSelected()) {
                // The three parallel arrays are filled with the same index shift as the rooms, so
                // position k holds one course component's code, execution number and component
                // number.
                if (cboPredmet.getSelectedItem().equals(SVI_PREDMETI)) {
                    // napuni liste sa šiframa
                    int[] sveSifPred = new int[cboPredmet.getItemCount() - 1];
                    int[] sveIzvPred = new int[cboPredmet.getItemCount() - 1];
                    int[] sveKompIzvPred = new int[cboPredmet.getItemCount() - 1];
                    boolean preskociJedan = false;
                    for (int i = 0; i < cboPredmet.getItemCount(); i++) {
                        if (cboPredmet.getItemAt(i).equals(SVI_PREDMETI)) {
                            // preskoči stavku za sve predmete
                            preskociJedan = true;
                        } else {
                            HashMap map = (HashMap) cboPredmet.getItemData(cboPredmet.getItemAt(i));
                            if (preskociJedan) {
                                sveSifPred[i - 1] = ((Integer) map.get("sifPred")).intValue();
                                sveIzvPred[i - 1] = ((Short) map.get("rbrIzvedba")).intValue();
                                sveKompIzvPred[i - 1] = ((Short) map.get("rbrKompIzvPred")).intValue();
                            } else {
                                sveSifPred[i] = ((Integer) map.get("sifPred")).intValue();
                                sveIzvPred[i] = ((Short) map.get("rbrIzvedba")).intValue();
                                sveKompIzvPred[i] = ((Short) map.get("rbrKompIzvPred")).intValue();
                            }
                        }
                    }
                    try {
                        eTurnus = rasporedXMLGenerator.getTurnusXMLPredmet(
                                doc, sveSifPred, sveIzvPred, sveKompIzvPred, trenutniTurnus, intAkGodina, intSemestar);
                    } catch (CustomException ce) {
                        setDefaultCursor();
                        throw ce;
                    }
                } else {
                    HashMap map = (HashMap) cboPredmet.getSelectedData();
                    int[] sveSifPred = {((Integer) map.get("sifPred")).intValue()};
                    int[] sveIzvPred = {((Short) map.get("rbrIzvedba")).intValue()};
                    int[] sveKompIzvPred = {((Short) map.get("rbrKompIzvPred")).intValue()};
                    try {
                        eTurnus = rasporedXMLGenerator.getTurnusXMLPredmet(
                                doc, sveSifPred, sveIzvPred, sveKompIzvPred, trenutniTurnus, intAkGodina, intSemestar);
                    } catch (CustomException ce) {
                        setDefaultCursor();
                        throw ce;
                    }
                }
            } else if (optNastavnik.isSelected()) {
                // All teachers are collected as oznOsoba codes, skipping the SVI_NASTAVNICI item
                // at index 0.
                if (cboNastavnik.getSelectedItem().equals(SVI_NASTAVNICI)) {
                    // napuni listu sa oznakama nastavnika
                    String[] sviNastavnici = new String[cboNastavnik.getItemCount() - 1];
                    boolean preskociJedan = false;
                    for (int i = 0; i < cboNastavnik.getItemCount(); i++) {
                        if (cboNastavnik.getItemAt(i).equals(SVI_NASTAVNICI)) {
                            preskociJedan = true;
                        } else if (preskociJedan) {
                            sviNastavnici[i - 1] = (String) cboNastavnik.getItemData(cboNastavnik.getItemAt(i));
                        } else {
                            sviNastavnici[i] = (String) cboNastavnik.getItemData(cboNastavnik.getItemAt(i));
                        }
                    }
                    try {
                        eTurnus = rasporedXMLGenerator.getTurnusXMLNastavnik(
                                doc, sviNastavnici, trenutniTurnus, intAkGodina, intSemestar);
                    } catch (CustomException ce) {
                        setDefaultCursor();
                        throw ce;
                    }
                } else {
                    String[] sviNastavnici = {(String) cboNastavnik.getSelectedData()};
                    try {
                        eTurnus = rasporedXMLGenerator.getTurnusXMLNastavnik(
                                doc, sviNastavnici, trenutniTurnus, intAkGodina, intSemestar);
                    } catch (CustomException ce) {
                        setDefaultCursor();
                        throw ce;
                    }
                }
            }
            // When the generator returns null, an empty "turnus" element keeps one child per list
            // entry.
            if (eTurnus == null) {
                eTurnus = doc.createElement("turnus");
            }
            // dodaj u root
            root.appendChild(eTurnus);
        }
        // final dodaj root
        doc.appendChild(root);

        setDefaultCursor();
        return doc;
    }

    /**
     * Generira ICS datoteku s odabranim rasporedom.
     */
    private void generirajOdabranoICS() throws CustomException {
        // Declining the confirmation returns before anything is generated.
        if (!MessageDialog.askConfirm(this, porukaDatumi, "Generiranje iCalendar datoteke"))
            return;
        setWaitCursor();
        int intAkGodina = Integer.parseInt(cboAkGod.getSelectedItem().toString());
        int intSemestar = cboSemestar.getSelectedIndex() + 1;

        // 1. Kreiraj RasporedICSGenerator i dohvati header
        RasporedICSGenerator rasporedICSGenerator = new RasporedICSGenerator(rasporedXMLGenerator);
        // The file is the ICS header, then the events of each selected item, then the footer, all
        // concatenated into one string.
        String sadrzajDatoteke = rasporedICSGenerator.generateICSHeader();

        if (optDvorana.isSelected()) {
            if (cboDvorana.getSelectedItem().equals(SVE_DVORANE)) {
                // Odabrane su sve dvorane
                // Generiraj za sve dvorane
                for (int i = 0; i < cboDvorana.getItemCount(); i++) {
                    if (!cboDvorana.getItemAt(i).equals(SVE_DVORANE)) {
                        // Each room gets its own generateICSEvents call, with the room code in the
                        // first argument and null for every other filter argument.
                        sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                                (Integer) cboDvorana.getItemData(cboDvorana.getItemAt(i)),
                                null, null, null, null, null, null, null,
                                intAkGodina, intSemestar, true);
                    }
                }
            } else {
                // Odabrana samo jedna dvorana
                sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                        (Integer) cboDvorana.getSelectedData(),
                        null, null, null, null, null, null, null,
                        intAkGodina, intSemestar, true);
            }
        } else if (optGrupa.isSelected()) {
            // One event block per selected group is appended. The percentage is validated like in
            // the XML path, but it is not passed to the ICS generator.
            Object[] selGrupe = lstGrupa.getSelectedValues();

            // Dohvati postotak studenata
            if (tfPostoStudenataUDrugojGrupi.getText().trim().equals("")) {
                tfPostoStudenataUDrugojGrupi.setText("0");
            }
            int postoStudZaSat = Integer.parseInt(tfPostoStudenataUDrugojGrupi.getText());
            if ((postoStudZaSat < 0) || (postoStudZaSat > 100)) {
                throw new CustomException("Postotak studenata nije ispravan.");
            }

            // Generiraj za sve grupe
            for (int i = 0; i < selGrupe.length; i++) {
                sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                        null, null, null, null,
                        (String) selGrupe[i],
                        null, null, null,
                        intAkGodina, intSemestar, true);
            }
        } else if (optPredmet.isSelected()) {
            if (cboPredmet.getSelectedItem().equals(SVI_PREDMETI)) {
                for (int i = 0; i < cboPredmet.getItemCount(); i++) {
                    if (!cboPredmet.getItemAt(i).equals(SVI_PREDMETI)) {
                        HashMap map = (HashMap) cboPredmet.getItemData(cboPredmet.getItemAt(i));
                        // Generiraj za sve predmete
                        sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                                null,
                                (Integer) map.get("sifPred"),
                                (Short) map.get("rbrIzvedba"),
                                (Short) map.get("rbrKompIzvPred"),
                                null, null, null, null,
                                intAkGodina, intSemestar, true);
                    }
                }
            } else {
                HashMap map = (HashMap) cboPredmet.getSelectedData();
                // Generiraj za predmet
                sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                        null,
                        (Integer) map.get("sifPred"),
                        (Short) map.get("rbrIzvedba"),
                        (Short) map.get("rbrKompIzvPred"),
                        null, null, null, null,
                        intAkGodina, intSemestar, true);
            }
        } else if (optNastavnik.isSelected()) {
            if (cboNastavnik.getSelectedItem().equals(SVI_NASTAVNICI)) {
                // Generiraj za sve nastavnike
                for (int i = 0; i < cboNastavnik.getItemCount(); i++) {
                    if (!cboNastavnik.getItemAt(i).equals(SVI_NASTAVNICI)) {
                        sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                                null, null, null, null, null,
                                (String) cboNastavnik.getItemData(cboNastavnik.getItemAt(i)),
                                null, null,
                                intAkGodina, intSemestar, true);
                    }
                }
            } else {
                // Generiraj za nastavnika
                sadrzajDatoteke += rasporedICSGenerator.generateICSEvents(
                        null, null, null, null, null,
                        (String) cboNastavnik.getSelectedData(),
                        null, null,
                        intAkGodina, intSemestar, true);
            }
        }
        // footer
        sadrzajDatoteke += rasporedICSGenerator.generateICSFooter();

        try {
            // The user picks the output directory, and the file is always named raspored_tmp.ics
            // inside it.
            String putanja = getHtmlOutputDir(ICS_GEN_FORMAT);
            String imeDat = "raspored_tmp";

            String icsFile = putanja + FILE_SEPARATOR + imeDat + ".ics";
            FileOutputStream fos = new FileOutputStream(icsFile);
            // The writer encodes the content as UTF-8, and closing it flushes the text to the
            // file.
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            osw.write(sadrzajDatoteke);
            osw.close();
        } catch (Exception e) {
            setDefaultCursor();
            throw new CustomException(e.getMessage());
        }
        setDefaultCursor();
    }


    //*****************************************************************************
    // Generiranje rasporeda

    /**
     * Provjerava pripada li neki tjedan rezervacije zadanom turnusu.
     */
    private boolean getPreskociSat(int sifRezervacija, String turnus) {
        // STR_SVI_TJEDNI covers every week, so it matches without a query.
        if (turnus.equals(STR_SVI_TJEDNI)) return true;
        // A comma is appended so each week can be searched as "n,". For "3, 5" the text becomes
        // "3, 5,", and reservation week 5 finds "5," at position 3, giving true. The search must
        // find the text past the first character.
        turnus = turnus + ",";
        try {
            DbCursor tjedniCursor = new DbCursor();
            String upit =
                    "SELECT rbrTjedan FROM rezervacijaNastTjedan WHERE sifRezervacija = " +
                            sifRezervacija + " ORDER BY rbrTjedan";
            SmallintField tjedanField = new SmallintField();
            tjedniCursor.openAndRelease(upit, new WrapperField[]{tjedanField});
            while (tjedniCursor.fetchNext()) {
                // ako tjedan pripada nizu, vrati true
                if (turnus.indexOf(String.valueOf(tjedanField.getIntValue()) + ",") > 0)
                    return true;
            }
        } catch (SQLException sqle) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
        }
        return false;
    }


    //*****************************************************************************
    // GENERIRAJ

    /**
     * Generiranje rasporeda ovisno o formatima. Pozove doGenSveZaFormat() ili
     * doGenOdabranoZaFormat().
     */
    private void doGenerate() {
        // HTML format
        if (optFormatHTML.isSelected()) {
            // generiraj sve rasporede
            if (optSve.isSelected()) {
                // The four format checks are separate ifs, but the format ButtonGroup leaves one
                // selected. optSve chooses the full run for every room, course, group and teacher;
                // any other option publishes only the current selection.
                doGenSveZaFormat(HTML_GEN_FORMAT);
            } else {
                // generiraj odabrani
                doGenOdabranoZaFormat(HTML_GEN_FORMAT);
            }
        }
        // XML format
        if (optFormatXML.isSelected()) {
            // generiraj sve rasporede
            if (optSve.isSelected()) {
                doGenSveZaFormat(XML_GEN_FORMAT);
            } else {
                // generiraj odabrani
                doGenOdabranoZaFormat(XML_GEN_FORMAT);
            }
        }
        // PDF format
        if (optFormatPDF.isSelected()) {
            // generiraj sve rasporede
            if (optSve.isSelected()) {
                doGenSveZaFormat(PDF_GEN_FORMAT);
            } else {
                // generiraj odabrani
                doGenOdabranoZaFormat(PDF_GEN_FORMAT);
            }
        }
        // ICS format
        if (optFormatICS.isSelected()) {
            // generiraj sve rasporede
            if (optSve.isSelected()) {
                doGenSveZaFormat(ICS_GEN_FORMAT);
            } else {
                // generiraj odabrani
                doGenOdabranoZaFormat(ICS_GEN_FORMAT);
            }
        }
    }

    /**
     * Ažurira podatak o obavljenom generiranju rasporeda za trenutno izabrane
     * akademsku godinu i semestar
     */
    private void azurirajDatumObjave() {
        // Checks whether a publication date is already stored for this institution, year and
        // semester with 'S'.
        String upitDatumObjave =
                "SELECT datumZadnjeObjave " +
                        "FROM objavaRasporedaSati " +
                        "WHERE sifVU = " + sifVU +
                        " AND akGodina = " + Integer.parseInt(cboAkGod.getSelectedItem().toString()) +
                        " AND oznElUstNast = 'S' " +
                        " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1);
        DateField datumZadnjeObjave = new DateField();
        boolean postojiUBazi = false;
        try {
            DbStatement.executeSelectIntoAndRelease(
                    upitDatumObjave, new WrapperField[]{datumZadnjeObjave});
            // A non-null date means the row exists, so it is updated; otherwise a new row is
            // inserted with CURRENT as the date.
            if (!datumZadnjeObjave.isNull()) {
                postojiUBazi = true;
            }

        } catch (SQLException ex) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(ex));
            return;
        }
        String upit;
        if (postojiUBazi) {
            upit =
                    "UPDATE objavaRasporedaSati " +
                            "SET datumZadnjeObjave = CURRENT " +
                            " WHERE sifVU = " + sifVU +
                            " AND akGodina = " + Integer.parseInt(cboAkGod.getSelectedItem().toString()) +
                            " AND oznElUstNast = 'S' " +
                            " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1);
        } else {
            upit =
                    "INSERT INTO objavaRasporedaSati " +
                            "(sifVU, akGodina, oznElUstNast, rbrElUstNast, datumZadnjeObjave) " +
                            " VALUES(" +
                            sifVU + ", " +
                            Integer.parseInt(cboAkGod.getSelectedItem().toString()) +
                            ", 'S', " +
                            (cboSemestar.getSelectedIndex() + 1) +
                            ", " +
                            " CURRENT)";
        }
        try {
            // The write runs in its own unit of work. On failure the rollback comes first and the
            // original error is shown afterwards; if the rollback itself fails, only that error is
            // shown.
            beginWork(getFullName() + ".OBJ_RASP");
            DbStatement.executeUpdateAndRelease(upit);
            commitWork();
        } catch (SQLException ex) {
            // otkaži
            try {
                rollbackWork();
            } catch (SQLException ex2) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(ex2));
                return;
            }
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(ex));
            return;
        }

        // postavi novi datum ažuriranja
        fillDatumObjave();
    }

    /**
     * Generiranje rasporeda za sve dvorane, predmete, grupe i nastavnike.
     */
    private void doGenSveZaFormat(final String genMode) {
        // ažuriraj datum generiranja rasporeda
        azurirajDatumObjave();

        // The publication date is recorded before the job starts. The job's run first does the
        // generation for the format and then calls LongJobThread.run.
        LongJobThread job = new LongJobThread() {
            public void run() {
                if (genMode.equals(ICS_GEN_FORMAT)) {
                    generirajSveICS(dialog);
                } else {
                    generirajSve(dialog, genMode);
                }
                super.run();
            }
        };
        // The dialog runs the job and shows a completion or an error message naming the format.
        LongJobDialog d = new
                LongJobDialog(GUIApplicationContext.getDefaultFrame(), this,
                "Generiranje " + genMode + " datoteka", null, 0, true) {
            public void messageOK() {
                MessageDialog.information("Generiranje " + genMode + " datoteka završeno.");
            }

            public void messageError() {
                MessageDialog.error("Došlo je do nepredviđene pogreške pri objavi rasporeda.");
            }
        };
        d.setJob(job);
        d.startJob();
    }

    /**
     * Generiranje rasporeda za odabrani filter u UI.
     */
    private void doGenOdabranoZaFormat(final String genMode) {
        // Selected-filter output always goes to the temporary directory under the name
        // raspored_tmp, so each run writes to the same file name.
        final String imeDat = "raspored_tmp";
        final String putanja =
                PropertyManager.getTempDir();

        // A one-element array lets the job write the produced file path and the dialog's messageOK
        // read it. Only the XML, HTML and PDF branch sets it.
        final String[] path = new String[1];

        LongJobThread job = new LongJobThread() {
            public void run() {
                try {
                    if (genMode.equals(ICS_GEN_FORMAT)) {
                        generirajOdabranoICS();
                    } else {
                        Document doc = generirajOdabranoXML();
                        if (doc != null) {
                            path[0] = transformAndSaveFile(doc, putanja, imeDat, genMode, false, false);
                        }
                    }
                } catch (Exception ce) {
                    // Any exception from generation, including a failed number parse or a
                    // CustomException, is shown as a message, and the job still finishes through
                    // super.run().
                    MessageDialog.error(ce.getMessage());
                }
                super.run();
            }
        };
        LongJobDialog d = new
                LongJobDialog(GUIApplicationContext.getDefaultFrame(), this,
                "Generiranje " + genMode + " datoteke", null, 0, false) {
            public void messageOK() {
                OSCall.startBrowser(path[0]);
            }

            public void messageError() {
                MessageDialog.error("Došlo je do nepredviđene pogreške pri generiranju datoteke.");
            }
        };
        d.setJob(job);
        d.startJob();
    }

    //*****************************************************************************
    // Close

    /**
     * Persistira korisničke postavke sa imenom ključa {@link #AK_GODINA },
     * {@link #RBRELTUSTNAST }.
     */
    public void saveContext() {
        // Saves the year text and the semester item text under keys made by getPropertyName, which
        // fillBasicCombos reads back on the next start.
        super.saveContext();
        UserPropertyManager.setUserProperty(getPropertyName(AK_GODINA), cboAkGod.getSelectedItem().toString());
        UserPropertyManager.setUserProperty(getPropertyName(RBRELTUSTNAST), (String) cboSemestar.getSelectedItem());
    }


    //*****************************************************************************
    // Generiranje datoteka

    /**
     * Nudi korisniku odabir izlaznog direktorija, počevši od zadnje korištenog.
     *
     * @return odabrani direktorij ili prazan string ako odabir nije potvrđen.
     */
    private String getHtmlOutputDir(String genMode) {
        // Starts from the last chosen directory, or from user.dir when none was saved. That value
        // is stored under a fixed key, not through getPropertyName.
        String lastDir = UserPropertyManager.getUserProperty(LAST_HTML_OUTPUT_DIR);
        if (lastDir.equals("")) lastDir = System.getProperty("user.dir");
        DirFileChooser dfc = new DirFileChooser(new File(lastDir));
        dfc.setDialogTitle("Odabir izlaznog direktorija za " + genMode + " datoteke");
        // On approval the absolute path is saved and returned; on cancel "" is returned, and
        // generirajSve and generirajSveICS fall back to the temp directory.
        if (dfc.showDialog(null, "Odaberi") == JFileChooser.APPROVE_OPTION) {
            File file = dfc.getSelectedFile();
            UserPropertyManager.setUserProperty(LAST_HTML_OUTPUT_DIR, file.getAbsolutePath());
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * Kreiraj datoteku ovisno o formatu.
     *
     * @param doc        XML document.
     * @param putanja    put do datoteke.
     * @param imeDat     ime datoteke.
     * @param genMode    tip datoteke (HTML, PDF, XML)
     * @param forWeb     namijenjen za web ili desktop. Za HTML određuje ekstenziju
     *                   .shtml i parametar web za XSLT. Nije bitno za PDF i XML.
     * @param postoViseLinkova true za datoteku sa sadržajem svih rasporeda.
     *
     * @return ime datoteke koja se kreira
     *
     * @throws TransformerException
     * @throws IOException
     */
    private String transformAndSaveFile(Document doc, String putanja,
                                        String imeDat, String genMode, boolean forWeb, boolean postoViseLinkova)
            throws TransformerException, IOException {
        // Returns the full path of the written file; a mode other than XML, HTML or PDF writes
        // nothing and returns "".
        String path = "";
        // kreiraj XML
        if (genMode.equals(XML_GEN_FORMAT)) {
            path = putanja + FILE_SEPARATOR + imeDat + ".xml";
            XMLServices.saveXMLDocument(doc, path, "utf-8");
        }
        // kreiraj HTML
        else if (genMode.equals(HTML_GEN_FORMAT)) {
            // The "web" parameter is passed to the XSLT, and forWeb also picks .shtml instead of
            // .html. An index file uses rasporedSadrzaj.xsl, and a single timetable uses
            // raspored.xsl.
            Hashtable<String, String> ht = new Hashtable<>();
            ht.clear();
            if (forWeb) {
                ht.put("web", "true");
                path = putanja + FILE_SEPARATOR + imeDat + ".shtml";
            } else {
                ht.put("web", "false");
                path = putanja + FILE_SEPARATOR + imeDat + ".html";
            }
            XML2HTMLConverter.transform(
                    // root dokument
                    doc,

                    // xslt dokument
                    ResourceManager.getDefaultXSLTStream(
                            (postoViseLinkova) ?
                                    "raspored/rasporedSadrzaj.xsl" :
                                    "raspored/raspored.xsl"
                    ),
                    // putanja
                    path,
                    // hashtable za forWeb
                    ht
            );
        }
        // kreiraj PDF
        else if (genMode.equals(PDF_GEN_FORMAT)) {
            // PDF goes through IspisRasporeda: an FO document is built from the XML and then
            // rendered to the .pdf path.
            path = putanja + FILE_SEPARATOR + imeDat + ".pdf";
            Document foDoc = IspisRasporeda.createFoXml(doc);
            IspisRasporeda.createPDF(foDoc, path);
        }
        return path;
    }

    /**
     * Generiraj rasporede za sve dvorane, predmete, grupe i nastavnike.
     */
    private void generirajSve(Component dialog, String genMode) {
        setWaitCursor();

        String porukaPogreskaMode = "Pogreška prilikom generiranja " + genMode + " datoteke";
        boolean forWeb = true;
        // Full-run files are written for the web variant (forWeb true). The directory is chosen by
        // the user, and a cancelled choice falls back to the temp directory.
        String putanja = getHtmlOutputDir(genMode);
        if (putanja.equals("")) putanja =
                PropertyManager.getTempDir();

        int intAkGodina = Integer.parseInt(cboAkGod.getSelectedItem().toString());
        int intSemestar = cboSemestar.getSelectedIndex() + 1;

        // 1. Svi turnusi za dvorane
        String[] turnusiZaObjavu = getTurnusiForVrIspis("Sve dvorane");
        // No stored turnus for all rooms gives one pass with "Svi tjedni". Each index j names the
        // files of that turnus, so the index page can link them.
        if (turnusiZaObjavu == null) {
            turnusiZaObjavu = new String[]{"Svi tjedni"};
        }
        // 1.1 Generiraj rasporede za sve turnuse prema dvoranama
        if (turnusiZaObjavu != null) {
            for (int j = 0; j < turnusiZaObjavu.length; j++) {
                String trenutniTurnus = turnusiZaObjavu[j];

                for (int i = 0; i < cboDvorana.getItemCount(); i++) {
                    if (!cboDvorana.getItemAt(i).equals(SVE_DVORANE)) {
                        // generiraj document
                        Document doc;
                        try {
                            doc = rasporedXMLGenerator.getDocumentDvorana(
                                    (Integer) cboDvorana.getItemData(cboDvorana.getItemAt(i)),
                                    trenutniTurnus, intAkGodina, intSemestar);
                        } catch (CustomException ce) {
                            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                            setDefaultCursor();
                            return;
                        }
                        if (doc != null) {
                            // kreiraj datoteku
                            try {
                                // File names encode turnus index and room code. Turnus 0 and room
                                // 12 give "t_0_d_12".
                                String imeDat = "t_" + j + "_d_" + cboDvorana.getItemData(cboDvorana.getItemAt(i));
                                transformAndSaveFile(doc, putanja, imeDat, genMode, forWeb, false);

                            } catch (Exception e2) {
                                MessageDialog.error(dialog,
                                        porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                                return;
                            }
                        }
                    }
                }
            }
        }

        // 2. Svi turnusi za predmete
        turnusiZaObjavu = getTurnusiForVrIspis("Svi predmeti");
        if (turnusiZaObjavu == null) {
            turnusiZaObjavu = new String[]{"Svi tjedni"};
        }
        // 2.1 Generiraj rasporede za sve turnuse prema predmetima
        if (turnusiZaObjavu != null) {
            for (int j = 0; j < turnusiZaObjavu.length; j++) {
                String trenutniTurnus = turnusiZaObjavu[j];

                for (int i = 0; i < cboPredmet.getItemCount(); i++) {
                    if (!cboPredmet.getItemAt(i).equals(SVI_PREDMETI)) {
                        HashMap map = (HashMap) cboPredmet.getItemData(cboPredmet.getItemAt(i));
                        int sifPred = ((Integer) map.get("sifPred")).intValue();
                        int rbrIzvedba = ((Short) map.get("rbrIzvedba")).intValue();
                        int rbrKompIzvPred = ((Short) map.get("rbrKompIzvPred")).intValue();
                        // generiraj document
                        Document doc;
                        try {
                            doc = rasporedXMLGenerator.getDocumentPredmet(
                                    sifPred, rbrIzvedba, rbrKompIzvPred, trenutniTurnus, intAkGodina, intSemestar);
                        } catch (CustomException ce) {
                            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                            setDefaultCursor();
                            return;
                        }
                        if (doc != null) {
                            // kreiraj datoteku
                            try {
                                // Course files encode the turnus index and all three key parts.
                                // Turnus 1, course 123, execution 1 and component 2 give
                                // "t_1_p_123_i_1_k_2".
                                String imeDat =
                                        "t_" + j + "_p_" + sifPred + "_i_" + rbrIzvedba + "_k_" + rbrKompIzvPred;
                                transformAndSaveFile(doc, putanja, imeDat, genMode, forWeb, false);

                            } catch (Exception e2) {
                                MessageDialog.error(dialog,
                                        porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                                return;
                            }
                        }
                    }
                }
            }
        }

        // 3. Svi turnusi za grupe
        //Dohvati postotak studenata
        if (tfPostoStudenataUDrugojGrupi.getText().trim().equals("")) {
            tfPostoStudenataUDrugojGrupi.setText("0");
        }
        // In the full run an out-of-range percentage becomes 0 instead of stopping generation.
        int postoStudZaSat = Integer.parseInt(tfPostoStudenataUDrugojGrupi.getText());
        if ((postoStudZaSat < 0) || (postoStudZaSat > 100)) {
            postoStudZaSat = 0;
        }
        //Generiraj rasporede svih grupa
        for (int i = 0; i < lstGrupa.getModel().getSize(); i++) {
            // Every group in the list is published, not only the selected ones, each with the
            // turnuses linked to that group.
            String oznGrupa = (String) lstGrupa.getModel().getElementAt(i);
            turnusiZaObjavu = getTurnusiForGrupa(oznGrupa);
            if (turnusiZaObjavu == null) {
                turnusiZaObjavu = new String[]{"Svi tjedni"};
            }
            // 3.1 Generiraj rasporede za sve turnuse prema grupama
            if (turnusiZaObjavu != null) {
                for (int j = 0; j < turnusiZaObjavu.length; j++) {
                    String trenutniTurnus = turnusiZaObjavu[j];

                    // generiraj document
                    Document doc;
                    try {
                        doc = rasporedXMLGenerator.getDocumentGrupa(
                                oznGrupa, trenutniTurnus, intAkGodina, intSemestar, postoStudZaSat);
                    } catch (CustomException ce) {
                        MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                        setDefaultCursor();
                        return;
                    }
                    if (doc != null) {
                        // kreiraj datoteku
                        try {
                            // Group files use the group label directly, for example "t_0_g_"
                            // followed by the label.
                            String imeDat = "t_" + j + "_g_" + oznGrupa;
                            transformAndSaveFile(doc, putanja, imeDat, genMode, forWeb, false);

                        } catch (Exception e2) {
                            MessageDialog.error(dialog,
                                    porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                            return;
                        }
                    }
                }
            }
        }

        // 4. Svi turnusi za nastavnike
        turnusiZaObjavu = getTurnusiForVrIspis("Svi nastavnici");
        if (turnusiZaObjavu == null) {
            turnusiZaObjavu = new String[]{"Svi tjedni"};
        }
        // 4.1 Generiraj rasporede za sve turnuse prema nastavnicima
        if (turnusiZaObjavu != null) {
            for (int j = 0; j < turnusiZaObjavu.length; j++) {
                String trenutniTurnus = turnusiZaObjavu[j];

                for (int i = 0; i < cboNastavnik.getItemCount(); i++) {
                    if (!cboNastavnik.getItemAt(i).equals(SVI_NASTAVNICI)) {
                        // generiraj document
                        Document doc;
                        try {
                            doc = rasporedXMLGenerator.getDocumentNastavnik(
                                    (String) cboNastavnik.getItemData(cboNastavnik.getItemAt(i)),
                                    trenutniTurnus, intAkGodina, intSemestar);
                        } catch (CustomException ce) {
                            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                            setDefaultCursor();
                            return;
                        }
                        if (doc != null) {
                            // kreiraj datoteku
                            try {
                                String imeDat = "t_" + j + "_n_" + cboNastavnik.getItemData(cboNastavnik.getItemAt(i));
                                transformAndSaveFile(doc, putanja, imeDat, genMode, forWeb, false);

                            } catch (Exception e2) {
                                MessageDialog.error(dialog,
                                        porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                                return;
                            }
                        }
                    }
                }
            }
        }

        // 5. Kreiraj prazan document za sadržaj
        Document docSadrzaj;
        try {
            // After all timetable files, a separate index document is built whose entries point to
            // those files.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            docSadrzaj = builder.newDocument();
        } catch (Exception e) {
            MessageDialog.error(dialog,
                    "Pogreška prilikom kreiranja XMLa za sadržaj. Tekst pogreške: \n\n" + e.getMessage());
            return;
        }

        // Zaglavlje
        Element rootSadrzaj = rasporedXMLGenerator.createZaglavlje(
                docSadrzaj, sifVU, intAkGodina, intSemestar, false);

        // Kategorije
        Element grupaSadrzaj = docSadrzaj.createElement("grupa");
        Element predmetSadrzaj = docSadrzaj.createElement("predmet");
        Element dvoranaSadrzaj = docSadrzaj.createElement("dvorana");
        Element nastavnikSadrzaj = docSadrzaj.createElement("nastavnik");

        // Body za svaku grupu
        for (int i = 0; i < lstGrupa.getModel().getSize(); i++) {
            String p_oznGrupa = (String) lstGrupa.getModel().getElementAt(i);

            Element eGrupaRaspored = docSadrzaj.createElement("rasporedGrupa");
            turnusiZaObjavu = getTurnusiForGrupa(p_oznGrupa);
            if (turnusiZaObjavu == null) {
                turnusiZaObjavu = new String[]{"Svi tjedni"};
            }
            for (int j = 0; j < turnusiZaObjavu.length; j++) {
                // 1. odaberi trenutni turnus
                String trenutniTurnus = turnusiZaObjavu[j];
                // A turnus that covers all teaching weeks is shown by the group label alone; any
                // other adds "Tjedni: " and the week list.
                int brojTjedanaUTurnusu = rasporedXMLGenerator.getBrojTjedanaUTurnusu(trenutniTurnus);

                //Element za turnus
                Element eGrupaTurnus = docSadrzaj.createElement("turnusGrupa");
                if (brojTjedanaUTurnusu == RasporedConstants.brojTjedanaNastave) {
                    eGrupaTurnus.appendChild(docSadrzaj.createTextNode(p_oznGrupa));
                } else {
                    eGrupaTurnus.appendChild(docSadrzaj.createTextNode(p_oznGrupa + ", Tjedni: " + trenutniTurnus));
                }
                // The "data" attribute is built exactly like the file names above, so each index
                // entry points to the file generated for the same turnus index and group.
                eGrupaTurnus.setAttribute("data", "t_" + j + "_g_" + p_oznGrupa);
                //append to raspored
                eGrupaRaspored.appendChild(eGrupaTurnus);
            }
            //append to sadrzaj
            grupaSadrzaj.appendChild(eGrupaRaspored);
        }

        // Sve dvorane
        turnusiZaObjavu = getTurnusiForVrIspis("Sve dvorane");
        if (turnusiZaObjavu == null) {
            turnusiZaObjavu = new String[]{"Svi tjedni"};
        }
        for (int j = 0; j < turnusiZaObjavu.length; j++) {
            // 1. odaberi trenutni turnus
            String trenutniTurnus = turnusiZaObjavu[j];
            int brojTjedanaUTurnusu = rasporedXMLGenerator.getBrojTjedanaUTurnusu(trenutniTurnus);

            //Element za turnus
            Element eDvoranaTurnus = docSadrzaj.createElement("turnusDvorana");
            Element eDvoranaNaslovTurnus = docSadrzaj.createElement("naslovTurnus");
            if (brojTjedanaUTurnusu == RasporedConstants.brojTjedanaNastave) {
                eDvoranaNaslovTurnus.appendChild(docSadrzaj.createTextNode(""));
            } else {
                eDvoranaNaslovTurnus.appendChild(docSadrzaj.createTextNode("Tjedni: " + trenutniTurnus));
            }
            eDvoranaTurnus.appendChild(eDvoranaNaslovTurnus);
            //Body za svaku dvoranu
            for (int i = 0; i < cboDvorana.getItemCount(); i++) {
                if (!cboDvorana.getItemAt(i).equals(SVE_DVORANE)) {
                    Integer p_sifDvorana = (Integer) cboDvorana.getItemData(cboDvorana.getItemAt(i));

                    Element eDvoranaRaspored = docSadrzaj.createElement("raspored");
                    eDvoranaRaspored.appendChild(docSadrzaj.createTextNode((String) cboDvorana.getItemAt(i)));
                    // Room entries carry the room text and a "data" value equal to the file name
                    // "t_j_d_code".
                    eDvoranaRaspored.setAttribute("data", "t_" + j + "_d_" + p_sifDvorana.toString());

                    //append to turnus
                    eDvoranaTurnus.appendChild(eDvoranaRaspored);
                }
            }

            //append to sadrzaj
            dvoranaSadrzaj.appendChild(eDvoranaTurnus);
        }

        // Svi predmeti
        turnusiZaObjavu = getTurnusiForVrIspis("Svi predmeti");
        if (turnusiZaObjavu == null) {
            turnusiZaObjavu = new String[]{"Svi tjedni"};
        }
        for (int j = 0; j < turnusiZaObjavu.length; j++) {
            // 1. odaberi trenutni turnus
            String trenutniTurnus = turnusiZaObjavu[j];
            int brojTjedanaUTurnusu = rasporedXMLGenerator.getBrojTjedanaUTurnusu(trenutniTurnus);

            //Element za turnus
            Element ePredmetTurnus = docSadrzaj.createElement("turnusPredmet");
            Element ePredmetNaslovTurnus = docSadrzaj.createElement("naslovTurnus");
            if (brojTjedanaUTurnusu == RasporedConstants.brojTjedanaNastave) {
                ePredmetNaslovTurnus.appendChild(docSadrzaj.createTextNode(""));
            } else {
                ePredmetNaslovTurnus.appendChild(docSadrzaj.createTextNode("Tjedni: " + trenutniTurnus));
            }
            ePredmetTurnus.appendChild(ePredmetNaslovTurnus);
            //Body za svaki predmet
            for (int i = 0; i < cboPredmet.getItemCount(); i++) {
                if (!cboPredmet.getItemAt(i).equals(SVI_PREDMETI)) {
                    HashMap map = (HashMap) cboPredmet.getItemData(cboPredmet.getItemAt(i));
                    Integer p_sifPred = (Integer) map.get("sifPred");
                    Short p_rbrIzvedba = (Short) map.get("rbrIzvedba");
                    Short p_rbrKompIzvPred = (Short) map.get("rbrKompIzvPred");

                    Element ePredmetRaspored = docSadrzaj.createElement("raspored");
                    ePredmetRaspored.appendChild(docSadrzaj.createTextNode((String) cboPredmet.getItemAt(i)));
                    // Course entries repeat the course file name pattern, so sifPred, rbrIzvedba
                    // and rbrKompIzvPred must come from the same combo data as during file
                    // generation.
                    ePredmetRaspored.setAttribute("data", "t_" + j + "_p_" + p_sifPred.toString() +
                            "_i_" + p_rbrIzvedba.toString() + "_k_" + p_rbrKompIzvPred.toString());

                    //append to turnus
                    ePredmetTurnus.appendChild(ePredmetRaspored);
                }
            }
            //append to sadrzaj
            predmetSadrzaj.appendChild(ePredmetTurnus);
        }

        // Svi nastavnici
        turnusiZaObjavu = getTurnusiForVrIspis("Svi nastavnici");
        if (turnusiZaObjavu == null) {
            turnusiZaObjavu = new String[]{"Svi tjedni"};
        }
        for (int j = 0; j < turnusiZaObjavu.length; j++) {
            // 1. odaberi trenutni turnus
            String trenutniTurnus = turnusiZaObjavu[j];
            int brojTjedanaUTurnusu = rasporedXMLGenerator.getBrojTjedanaUTurnusu(trenutniTurnus);

            //Element za turnus
            Element eNastavnikTurnus = docSadrzaj.createElement("turnusNastavnik");
            Element eNastavnikNaslovTurnus = docSadrzaj.createElement("naslovTurnus");
            if (brojTjedanaUTurnusu == RasporedConstants.brojTjedanaNastave) {
                eNastavnikNaslovTurnus.appendChild(docSadrzaj.createTextNode(""));
            } else {
                eNastavnikNaslovTurnus.appendChild(docSadrzaj.createTextNode("Tjedni: " + trenutniTurnus));
            }
            eNastavnikTurnus.appendChild(eNastavnikNaslovTurnus);
            //Body za svakog nastavnika
            for (int i = 0; i < cboNastavnik.getItemCount(); i++) {
                if (!cboNastavnik.getItemAt(i).equals(SVI_NASTAVNICI)) {
                    Element eNastavnikRaspored = docSadrzaj.createElement("raspored");
                    eNastavnikRaspored.appendChild(docSadrzaj.createTextNode((String) cboNastavnik.getItemAt(i)));
                    eNastavnikRaspored.setAttribute("data", "t_" + j + "_n_" +
                            cboNastavnik.getItemData(cboNastavnik.getItemAt(i)));

                    //append to turnus
                    eNastavnikTurnus.appendChild(eNastavnikRaspored);
                }
            }
            //append to sadrzaj
            nastavnikSadrzaj.appendChild(eNastavnikTurnus);
        }
        // 6. Dodaj sve skupa u finalni sadržaj
        rootSadrzaj.appendChild(grupaSadrzaj);
        // The index root holds the categories in the order groups, rooms, courses, teachers.
        rootSadrzaj.appendChild(dvoranaSadrzaj);
        rootSadrzaj.appendChild(predmetSadrzaj);
        rootSadrzaj.appendChild(nastavnikSadrzaj);
        // 7. Svi elementi su dodani
        docSadrzaj.appendChild(rootSadrzaj);

        // 8. Kreiraj datoteku sa sadržajem
        try {
            String imeDat = "raspored";
            // postoViseLinkova true selects the index stylesheet, and the returned path is opened
            // in the browser unless the format is XML.
            imeDat = transformAndSaveFile(docSadrzaj, putanja, imeDat, genMode, forWeb, true);
            if (!genMode.equals(XML_GEN_FORMAT)) OSCall.startBrowser(imeDat);
        } catch (Exception e2) {
            MessageDialog.error(dialog,
                    porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
            return;
        }
        setDefaultCursor();
    }

    /**
     * Generiranje ICS datoteka za sve dvorane, predmete, grupe i nastavnike.
     */
    private void generirajSveICS(Component dialog) {
        // The same confirmation as for a selected ICS file; declining ends the job without writing
        // files.
        if (!MessageDialog.askConfirm(this, porukaDatumi, "Generiranje iCalendar datoteke"))
            return;
        setWaitCursor();
        String porukaPogreskaMode = "Pogreška prilikom generiranja ICS datoteka. ";
        String putanja = getHtmlOutputDir(ICS_GEN_FORMAT);
        if (putanja.equals("")) putanja =
                PropertyManager.getTempDir();

        int intAkGodina = Integer.parseInt(cboAkGod.getSelectedItem().toString());
        int intSemestar = cboSemestar.getSelectedIndex() + 1;

        // 1. Sve dvorane
        // generiraj ICS
        RasporedICSGenerator rasporedICSGenerator;
        try {
            // One ICS generator built from the XML generator serves every room, course, group and
            // teacher file below.
            rasporedICSGenerator = new RasporedICSGenerator(rasporedXMLGenerator);
        } catch (CustomException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), e.getMessage());
            setDefaultCursor();
            return;
        }
        for (int i = 0; i < cboDvorana.getItemCount(); i++) {
            if (!cboDvorana.getItemAt(i).equals(SVE_DVORANE)) {
                String imeDat;
                // generiraj content
                String sadrzajDatoteke;
                try {
                    sadrzajDatoteke = rasporedICSGenerator.generateICSContent(
                            (Integer) cboDvorana.getItemData(cboDvorana.getItemAt(i)),
                            null, null, null, null, null, null, null,
                            intAkGodina, intSemestar);
                } catch (CustomException ce) {
                    MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                    setDefaultCursor();
                    return;
                }
                // Items whose content comes back empty get no file.
                if (!sadrzajDatoteke.isEmpty()) {
                    try {
                        // Room and course files are named from the displayed text with reserved
                        // file-name characters replaced, prefixed "d_" or "p_".
                        imeDat = "d_" + removeSpecialCharacters((String) cboDvorana.getItemAt(i));
                        String icsFile = putanja + FILE_SEPARATOR + imeDat + ".ics";
                        FileOutputStream fos = new FileOutputStream(icsFile);
                        OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                        osw.write(sadrzajDatoteke);
                        osw.close();
                    } catch (Exception e2) {
                        MessageDialog.error(dialog, porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                        return;
                    }
                }
            }
        }

        // 2. Svi predmeti
        for (int i = 0; i < cboPredmet.getItemCount(); i++) {
            if (!cboPredmet.getItemAt(i).equals(SVI_PREDMETI)) {
                // The course key map gives the typed arguments that generateICSContent takes: an
                // Integer code and two Short numbers.
                HashMap<String, Number> map = (HashMap) cboPredmet.getItemData(cboPredmet.getItemAt(i));
                int sifPred = (Integer) map.get("sifPred");
                short rbrIzvedba = (Short) map.get("rbrIzvedba");
                short rbrKompIzvPred = (Short) map.get("rbrKompIzvPred");

                String imeDat;
                // generiraj content
                String sadrzajDatoteke;
                try {
                    sadrzajDatoteke = rasporedICSGenerator.generateICSContent(
                            null,
                            sifPred,
                            rbrIzvedba,
                            rbrKompIzvPred,
                            null, null, null, null,
                            intAkGodina, intSemestar);
                } catch (CustomException ce) {
                    MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                    setDefaultCursor();
                    return;
                }
                if (!sadrzajDatoteke.isEmpty()) {
                    try {
                        imeDat = "p_" + removeSpecialCharacters((String) cboPredmet.getItemAt(i));
                        String icsFile = putanja + FILE_SEPARATOR + imeDat + ".ics";
                        FileOutputStream fos = new FileOutputStream(icsFile);
                        OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                        osw.write(sadrzajDatoteke);
                        osw.close();
                    } catch (Exception e2) {
                        MessageDialog.error(dialog, porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                        return;
                    }
                }
            }
        }

        // 3. Sve grupe
        //Dohvati postotak studenata
        if (tfPostoStudenataUDrugojGrupi.getText().trim().equals("")) {
            tfPostoStudenataUDrugojGrupi.setText("0");
        }
        // The percentage is normalised as in generirajSve, although the ICS group calls below do
        // not take it.
        int postoStudZaSat = Integer.parseInt(tfPostoStudenataUDrugojGrupi.getText());
        if ((postoStudZaSat < 0) || (postoStudZaSat > 100)) {
            postoStudZaSat = 0;
        }
        //Generiraj za sve grupe
        for (int i = 0; i < lstGrupa.getModel().getSize(); i++) {
            String oznGrupa = (String) lstGrupa.getModel().getElementAt(i);
            // generiraj content
            String sadrzajDatoteke;
            try {
                sadrzajDatoteke = rasporedICSGenerator.generateICSContent(
                        null, null, null, null,
                        oznGrupa,
                        null, null, null,
                        intAkGodina, intSemestar);
            } catch (CustomException ce) {
                MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                setDefaultCursor();
                return;
            }

            if (!sadrzajDatoteke.isEmpty()) {
                try {
                    String imeDat = "g_" + removeSpecialCharacters(oznGrupa);
                    String icsFile = putanja + FILE_SEPARATOR + imeDat + ".ics";
                    FileOutputStream fos = new FileOutputStream(icsFile);
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                    osw.write(sadrzajDatoteke);
                    osw.close();
                } catch (Exception e2) {
                    MessageDialog.error(dialog,
                            porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                    return;
                }
            }
        }

        // 4. Svi nastavnici
        for (int i = 0; i < cboNastavnik.getItemCount(); i++) {
            if (!cboNastavnik.getItemAt(i).equals(SVI_NASTAVNICI)) {
                // generiraj content
                String sadrzajDatoteke;
                try {
                    sadrzajDatoteke = rasporedICSGenerator.generateICSContent(
                            null, null, null, null, null,
                            (String) cboNastavnik.getItemData(cboNastavnik.getItemAt(i)),
                            null, null,
                            intAkGodina, intSemestar);
                } catch (CustomException ce) {
                    MessageDialog.error(GUIApplicationContext.getDefaultFrame(), ce.getMessage());
                    setDefaultCursor();
                    return;
                }

                if (!sadrzajDatoteke.isEmpty()) {
                    try {
                        // Teacher files use the oznOsoba code, not the displayed name, prefixed
                        // "n_".
                        String imeDat =
                                "n_" + removeSpecialCharacters((String) cboNastavnik.getItemData(cboNastavnik.getItemAt(i)));
                        String icsFile = putanja + FILE_SEPARATOR + imeDat + ".ics";
                        FileOutputStream fos = new FileOutputStream(icsFile);
                        OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                        osw.write(sadrzajDatoteke);
                        osw.close();
                    } catch (Exception e2) {
                        MessageDialog.error(dialog, porukaPogreskaMode + "Tekst pogreške: \n\n" + e2.getMessage());
                        return;
                    }
                }
            }
        }
        setDefaultCursor();
    }

    /**
     * Makni specijalne karaktere iz imena datoteka.
     */
    private String removeSpecialCharacters(String in) {
        // Replaces each of the characters \ / : * ? " > < | with "_". For example, "A/B: 1"
        // becomes "A_B_ 1".
        String out = in;
        out = out.replace("\\", "_");
        out = out.replace("/", "_");
        out = out.replace(":", "_");
        out = out.replace("*", "_");
        out = out.replace("?", "_");
        out = out.replace("\"", "_");
        out = out.replace(">", "_");
        out = out.replace("<", "_");
        out = out.replace("|", "_");
        return out;
    }

    /**
     * Vrati sve turnuse za odabranu vrstu ispisa.
     */
    private String[] getTurnusiForVrIspis(String vrIspis) {
        // Only the three "all" labels are accepted. They are matched against vrIspis.nazVrIspis,
        // so they must equal the names stored in that table.
        if ((!vrIspis.equals(SVI_PREDMETI)) &&
                (!vrIspis.equals(SVE_DVORANE)) &&
                (!vrIspis.equals(SVI_NASTAVNICI))) return null;
        // dohvati sifTurnusa
        String upit =
                "SELECT turnusNastavaIspis.sifTurnus FROM turnusNastavaIspis, turnusNastavaVrIspis, vrIspis " +
                        " WHERE turnusNastavaIspis.sifTurnus = turnusNastavaVrIspis.sifTurnus " +
                        " AND turnusNastavaVrIspis.sifVrIspis = vrIspis.sifVrIspis " +
                        " AND vrIspis.nazVrIspis = '" + vrIspis + "'" +
                        " AND turnusNastavaIspis.sifVU = " + sifVU +
                        " AND akGodina = " + cboAkGod.getSelectedItem().toString() +
                        " AND oznElUstNast = 'S'" +
                        " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1);
        return getTurnusiForQuery(upit);
    }

    /**
     * Vrati sve turnuse za zadanu grupu.
     */
    private String[] getTurnusiForGrupa(String oznGrupa) {
        // An empty label gives null, which callers turn into a single "Svi tjedni" pass.
        if (oznGrupa.equals("")) return null;
        // dohvati sifTurnusa
        String upit =
                "SELECT turnusNastavaIspis.sifTurnus FROM turnusNastavaIspis, turnusNastavaGrupa " +
                        " WHERE turnusNastavaIspis.sifTurnus = turnusNastavaGrupa.sifTurnus" +
                        " AND oznGrupa = '" + oznGrupa + "'" +
                        " AND akGodina = " + cboAkGod.getSelectedItem().toString() +
                        " AND oznElUstNast = 'S'" +
                        " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1);
        return getTurnusiForQuery(upit);
    }

    /**
     * Vrati sve turnuse za upit koji daje šifre turnusa.
     */
    private String[] getTurnusiForQuery(String upit) {
        // For each turnus code from the given query, its weeks are read and joined into one text
        // per turnus.
        try {
            DbCursor dbc = new DbCursor();
            DbCursor dbc2 = new DbCursor();
            IntegerField sifTurnus = new IntegerField();
            IntegerField rbrTjedan = new IntegerField();
            dbc.openAndRelease(upit, new WrapperField[]{sifTurnus});
            ArrayList<String> retArray = new ArrayList<>();
            while (dbc.fetchNext()) {
                String upit2 =
                        "SELECT rbrTjedan FROM turnusNastavaTjedanIspis WHERE sifTurnus = " +
                                sifTurnus.getIntValue();
                dbc2.openAndRelease(upit2, new WrapperField[]{rbrTjedan});
                // A turnus with no week rows contributes nothing to the result.
                if (dbc2.getRowCount() > 0) {
                    String tmp = "";
                    while (dbc2.fetchNext()) {
                        tmp += rbrTjedan.getFormatted() + ", ";
                    }
                    // Drops the trailing ", ". Weeks 3 and 5 give "3, 5", and a turnus with every
                    // week is returned as the full list rather than STR_SVI_TJEDNI.
                    retArray.add(tmp.substring(0, tmp.length() - 2));
                }
            }
            if (retArray.size() > 0) {
                return retArray.toArray(new String[0]);
            }
            // null, both for no matching turnus and for a query error, tells callers to fall back
            // to "Svi tjedni".
            return null;
        } catch (SQLException e) {
            MessageDialog.error(DbManager.interpret(e));
            return null;
        }
    }
}
