/*
 * Lets the user pick an academic year, a semester and a set of class groups, then generates
 * reservation dates for those groups through a stored procedure. init builds the form, wires the
 * listeners, fills the year and semester combos from the database and user properties, and then
 * lists the groups, marking those that already have dated reservations. The Generate button runs
 * doGenerate inside a long-job dialog. doGenerate calls the procedure once per reservation, in one
 * transaction per group. It collects failures in an error report and ends with a summary message.
 * sifVU and the two combos feed every query, so the list and the generation always refer to the
 * same year and semester.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.nasplan.GeneriranjeDatumaErrReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class GeneriranjeDatumRasporedFrame extends BasicInternalFrame {

    /**
     * Key suffixes passed to getPropertyName; saveContext writes the selected year and semester
     * under them and fillBasicCombos reads them back on the next opening.
     */
    private static final String AK_GODINA = "akGodina";
    private static final String RBRELTUSTNAST = "rbrEltUstNast";

    /**
     * Institution code read once at construction and concatenated into every query in this class.
     */
    private int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
    private JComboBox cboAkGod = new JComboBox();
    private JComboBox cboSemestar = new JComboBox();
    private JRadioButton optStopKopNa1Gresci = new JRadioButton("Zaustavi generiranje pri prvoj pogrešci");
    private JRadioButton optNastaviKopUSlucajuGreske = new JRadioButton("Nastavi generiranje u slučaju pogreške", true);
    private JLabel lblOptNastavi2 = new JLabel("(popis pogrešaka na kraju)");

    private JButton btnGeneriranje = new JButton("Generiranje");
    private JButton btnOdustani = new JButton("Zatvori");
    private JButton btnPomoc = new JButton("Pomoć");

    private JRadioButton optSve = new JRadioButton("sve grupe", true);
    private JRadioButton optSveKojimaNijeGenerirano = new JRadioButton("sve kojima nije izgenerirano", false);
    private JRadioButton optOdabrane = new JRadioButton("odabrane grupe", false);

    /**
     * Items are group labels, with STR_GENERIRANO appended when the group already has dated
     * reservations; every consumer strips that suffix before using the label as a group code.
     */
    private JList lstGrupa = new JList();

    //  Konstante
    private static final String STR_GENERIRANO = "  (generirano)";



    /**
     * Builds the layout top to bottom (basic data, group choice, error handling, buttons),
     * attaches listeners, and only then loads data, so the combo listeners are already live while
     * the combos are being filled.
     */
    protected void init() {

        // Stvaranje elemenata
        final ButtonGroup bgGlavneOpcije = new ButtonGroup();
        bgGlavneOpcije.add(optSve);
        bgGlavneOpcije.add(optSveKojimaNijeGenerirano);
        bgGlavneOpcije.add(optOdabrane);

        // Gives all radio buttons the label's default foreground so they look the same as the
        // plain hint label.
        optNastaviKopUSlucajuGreske.setForeground(lblOptNastavi2.getForeground());
        optStopKopNa1Gresci.setForeground(lblOptNastavi2.getForeground());
        optOdabrane.setForeground(lblOptNastavi2.getForeground());
        optSve.setForeground(lblOptNastavi2.getForeground());
        optSveKojimaNijeGenerirano.setForeground(lblOptNastavi2.getForeground());

        // A. GORNJI.1. Osnovni podaci
        JPanel basicPanel = new JPanel();
        basicPanel.setBorder(BorderFactory.createTitledBorder("Osnovni podaci"));

        JLabel lblAkGod = new JLabel("Akademska godina");
        JLabel lblSemestar = new JLabel("Semestar");

        basicPanel.setLayout(new BoxLayout(basicPanel, BoxLayout.Y_AXIS));

        JPanel agPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10,0));
        JPanel semPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10,0));

        agPanel.add(lblAkGod);
        agPanel.add(cboAkGod);
        semPanel.add(lblSemestar);
        semPanel.add(cboSemestar);

        basicPanel.add(agPanel);
        basicPanel.add(new Box.Filler(new Dimension(0,10), new Dimension(0, 10), new Dimension(0,10)));
        basicPanel.add(semPanel);

        // A. GORNJI.2. Sadržaj
        // A2.1. Sadržaj, osnovni (optioni)
        JPanel sadrzajPanel = new JPanel();
        sadrzajPanel.setLayout(new BoxLayout(sadrzajPanel, BoxLayout.Y_AXIS));
        sadrzajPanel.setBorder(BorderFactory.createTitledBorder("Generiraj za"));


        final JPanel sadrzajInner1Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
        final JPanel sadrzajInner2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
        final JPanel sadrzajInner3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 0));
        final JPanel sadrzajInner4Panel = new JPanel();

        sadrzajInner1Panel.add(optSve);
        sadrzajInner2Panel.add(optSveKojimaNijeGenerirano);
        sadrzajInner3Panel.add(optOdabrane);

        // A2.2. Sadržaj, detaljni
        lstGrupa.setFixedCellWidth(150);
        lstGrupa.setFixedCellHeight(15);
        lstGrupa.setVisibleRowCount(5);

	    // GUI version 1 paints the list like the surrounding panel; other versions use a white
	    // background.
	    if (GUIApplicationContext.getGuiVersion() == 1) {
            lstGrupa.setBackground(sadrzajPanel.getBackground());
	    } else {
            lstGrupa.setBackground(Color.WHITE);
	    }
        
	    // The vertical scrollbar is always shown, so the list keeps the same width whether it
	    // holds 3 groups or 30.
	    final JScrollPane scpGrupa = new JScrollPane(lstGrupa,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        sadrzajInner4Panel.setLayout(new BorderLayout());
        sadrzajInner4Panel.add(new Box.Filler(new Dimension(25, 0), new Dimension(25, 0), new Dimension(25, 0)), BorderLayout.WEST);
        sadrzajInner4Panel.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 0)), BorderLayout.EAST);
        sadrzajInner4Panel.add(new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10)), BorderLayout.SOUTH);
        sadrzajInner4Panel.add(scpGrupa,BorderLayout.CENTER);

        sadrzajPanel.add(sadrzajInner1Panel);
        sadrzajPanel.add(sadrzajInner2Panel);
        sadrzajPanel.add(sadrzajInner3Panel);
        sadrzajPanel.add(sadrzajInner4Panel);


        // A. DONJI. Opcije
        // A.3.1. Opcije, osnovne
        ButtonGroup optKontrolaButtonGroup = new ButtonGroup();
        optKontrolaButtonGroup.add(optStopKopNa1Gresci);
        optKontrolaButtonGroup.add(optNastaviKopUSlucajuGreske);

        JPanel optKontrolaPanel = new JPanel(new BorderLayout());
        final JPanel optKontrolaInnerPanel = new JPanel(new GridLayout(3, 1, 10, 0));

        optKontrolaPanel.setBorder(BorderFactory.createTitledBorder("Kontrola toka generiranja"));

        optKontrolaInnerPanel.add(optStopKopNa1Gresci);
        optKontrolaInnerPanel.add(optNastaviKopUSlucajuGreske);

        // A.1. Opcije, dodatne
        JPanel optKontrolaInner2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 0));
        optKontrolaInner2Panel.add(lblOptNastavi2);
        optKontrolaInnerPanel.add(optKontrolaInner2Panel);
        optKontrolaPanel.add(new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 0)), BorderLayout.WEST);
        optKontrolaPanel.add(optKontrolaInnerPanel, BorderLayout.CENTER);

        // B. GUMBI
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        buttonPanel.add(btnGeneriranje);
        buttonPanel.add(btnOdustani);
        buttonPanel.add(btnPomoc);

        // C. SLAGANJE GORNJEG DIJELA
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(basicPanel);
        mainPanel.add(sadrzajPanel);
        mainPanel.add(optKontrolaPanel);

        // D. INSTALACIJA GUI-ja
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // E. PAKIRANJE
        pack();

        /////////////////
        // IMPLEM. DOGAĐACA
        lblOptNastavi2.addMouseListener(new MouseAdapter() {
            // Clicking the hint label under the "continue" option selects that option, so the
            // label behaves as part of it.
            public void mouseClicked(MouseEvent e) {
                optNastaviKopUSlucajuGreske.setSelected(true);
                optNastaviKopUSlucajuGreske.requestFocus();
            }
        });

        // All three scope options go through setEnabledComponents, so the list is enabled only in
        // "selected groups" mode.
        optSve.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setEnabledComponents();
            }

        });

        optSveKojimaNijeGenerirano.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setEnabledComponents();
            }

        });

        optOdabrane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setEnabledComponents();
            }

        });



        // Generation runs through the long-job dialog, not directly on the event thread.
        btnGeneriranje.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doGenerateUDialogu();
            }

        });

        btnOdustani.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }

        });

        btnPomoc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                RasporedHelpManager.showHelp(e, GeneriranjeDatumRasporedFrame.this, "ID_generiranjeDatumRaspored");
            }

        });

        // Any change of year or semester reloads the group list, because the group query depends
        // on both combos.
        ActionListener basicAL = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fillLstGrupa();
            }

        };

        // Adding the first item to an empty combo selects it and fires these listeners, so
        // fillLstGrupa also runs while the combos are being filled; the explicit call below
        // reloads the list with the final selection.
        cboAkGod.addActionListener(basicAL);
        cboSemestar.addActionListener(basicAL);

        ///////////////////
        // PUNJENJE/POSTAVLJANJE PROMJENLJIVIH
        fillBasicCombos();
        fillLstGrupa();
        setEnabledComponents();
        
    }

    /**
     * Čita početnu ak. godinu iz ParamVU-a i tekući semestar te
     * napuni combo box-ove.
     *
     */
    private void fillBasicCombos() {
        // The year combo must be filled before the semester default is looked up, because that
        // lookup uses the selected year. A database error on the year query returns early, so the
        // semester combo then stays empty.
        SmallintField akGodOd = new SmallintField();

        try {
            final ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            String upit = "SELECT akGodinaNPOd FROM " + paramVUWrapper.getTableSelectName() + " paramVU WHERE sifVU = " + sifVU;

            // Only when a starting year is found is the combo filled; otherwise it stays empty.
            if (DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{akGodOd})) {
                int pocGod = akGodOd.getIntValue();
                // Range runs from the stored starting year to one past the current academic year,
                // capped at 2018. Example: start 2010 and current 2016 give items 2010 to 2017.
                int krajGod = RasporedConstants.getAkGodina() + 1;
		        if ( krajGod > 2018 ) {
	                krajGod = 2018;
		        }
                
                for (int i = pocGod; i <= krajGod; i++) {
                    cboAkGod.addItem(new Integer(i));
                }

                // A remembered year above the cap selects the last item; otherwise the remembered
                // value itself is selected.
                String zadnjaAkGod = UserPropertyManager.getUserProperty(getPropertyName(AK_GODINA));
                if (!zadnjaAkGod.equals("")) {
                	if (( new Integer(zadnjaAkGod)).intValue()> 2018 ) {
                		cboAkGod.setSelectedItem(new Integer(krajGod));                	
                	} else {
                        cboAkGod.setSelectedItem(new Integer(zadnjaAkGod));
                	}
                } else {
                    // With no remembered year, the second-to-last item is chosen; in the example
                    // above that is 2016, one before the cap-limited next year. A single-item
                    // combo keeps its first item.
                    if (cboAkGod.getItemCount() >= 2) {
                        cboAkGod.setSelectedIndex(cboAkGod.getItemCount() - 2);
                    }
                }
            }
        } catch (SQLException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
            return;
        }

        cboSemestar.addItem("zimski");
        cboSemestar.addItem("ljetni");

        // A remembered semester text wins; only when none is stored is the database asked which
        // semester is current today.
        String zadnjiSemestar = UserPropertyManager.getUserProperty(getPropertyName(RBRELTUSTNAST));
        if (!zadnjiSemestar.equals("")) {
            cboSemestar.setSelectedItem(zadnjiSemestar);
        } else{

            try{

                SmallintField rbrEltUstNast = new SmallintField();
                // Looks for the 'S' element with day type 2 whose date range contains today for
                // the selected year; its ordinal maps to the combo position.
                String upit = "SELECT rbrElUstNast FROM danRbrUstrojNast WHERE sifVU = " + sifVU+
                          " AND akgodina = " + cboAkGod.getSelectedItem().toString() +
                          " AND sifVrDan =  2 " +
                          " AND oznElUstNast = 'S' " +
                          " AND TODAY BETWEEN datumod AND datumdo";

                if (DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{rbrEltUstNast})) {
                    final int rbrEUN = rbrEltUstNast.getIntValue();
                    // Ordinal 1 selects the first item and 2 the second. When no row is found, the
                    // combo keeps its first item.
                    cboSemestar.setSelectedItem(cboSemestar.getItemAt(rbrEUN - 1));
                }

            } catch (SQLException e) { MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
            return;
            }

        }
    }
    
    /**
     * Puni listu grupa za generiranje. Odmah se radi i provjera je li za
     * odabranu grupu već generirano.
     */

    private void fillLstGrupa(){
        // Lists the distinct group codes for the selected year and semester. Each group needs a
        // second count query, which decides whether the label gets the STR_GENERIRANO suffix.
        CharField oznGrupa= new CharField();
        IntegerField count = new IntegerField();

        // The semester ordinal is the combo index plus one, so the second item queries
        // rbrElUstNast = 2.
        String upit = "SELECT UNIQUE(oznGrupa) FROM grupaZaNastPred WHERE sifVU = " + sifVU +
                      " AND akgodina = " + cboAkGod.getSelectedItem().toString() +
                      " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex()+1)+
                      " ORDER BY oznGrupa";


        final DbCursor dbcursor = new DbCursor();
        final DbCursor dbcursor2 = new DbCursor();

        lstGrupa.removeAll();
        Vector v = new Vector();
        String upit2="";
        boolean grupaDodana=false;

        try{
            dbcursor.openAndRelease(upit,new WrapperField[]{oznGrupa});
            while (dbcursor.fetchNext()) {

                 // Counts reservations of this group that already have at least one date row; a
                 // count above zero means the group was generated before.
                 upit2 = "SELECT COUNT(*) FROM rezervacijaNast,  rezervacijaDatum " +
                             " WHERE rezervacijaNast.sifRezervacija = rezervacijaDatum.sifRezervacija" +
                             " AND rezervacijaNast.oznGrupa = " + oznGrupa.getQuotedFormatted() +
                             " AND rezervacijaNast.sifVU = " + sifVU +
                             " AND rezervacijaNast.akGodina = " + cboAkGod.getSelectedItem().toString() +
                             " AND rezervacijaNast.rbrElUstNast = " + (cboSemestar.getSelectedIndex()+1);


                 dbcursor2.openAndRelease(upit2,new WrapperField[]{count});

                 // grupaDodana makes sure each group is added exactly once, either with the suffix
                 // or without it, and it is reset for the next row.
                 if (dbcursor2.fetchNext()) {
                    if (count.getIntValue()>0) {
                        v.add(oznGrupa.getFormatted().toString()+STR_GENERIRANO);
                        grupaDodana=true;
                    }
                 }

                 if (!grupaDodana) v.add(oznGrupa.getFormatted().toString());
                 grupaDodana=false;

            }

            // The list is replaced only after the whole loop succeeds; an SQL error shows a
            // message and leaves the previous contents.
            lstGrupa.setListData(v);

        } catch (SQLException e){
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
            return;
        }
    }

    private void setEnabledComponents(){
        // Keeps the list usable only when the user must pick groups by hand; in the other modes
        // its selection is ignored.
        lstGrupa.setEnabled(optOdabrane.isSelected());

    }


    public void saveContext() {
        super.saveContext();

        // Stores the current year and semester text so fillBasicCombos can restore them next time.
        UserPropertyManager.setUserProperty(getPropertyName(AK_GODINA), cboAkGod.getSelectedItem().toString());
        UserPropertyManager.setUserProperty(getPropertyName(RBRELTUSTNAST), (String) cboSemestar.getSelectedItem());
    }


    private List getGrupeZaGeneriranje(){

        ArrayList retVal = new ArrayList();
        String tmp="";

        // Returns raw list labels, suffix included, so callers must strip STR_GENERIRANO. If no
        // scope option is selected, the result is an empty list.
        if (optSve.isSelected()){

            for (int i=0;i<lstGrupa.getModel().getSize();i++){
                tmp=(String)lstGrupa.getModel().getElementAt(i);
                retVal.add(tmp);
            }

        }else if (optSveKojimaNijeGenerirano.isSelected()){

            for (int i=0;i<lstGrupa.getModel().getSize();i++){
                tmp=(String)lstGrupa.getModel().getElementAt(i);
                try{
                    // Labels without the suffix are groups that have no dated reservations yet.
                    if (tmp.indexOf(STR_GENERIRANO)== -1){
                        retVal.add(tmp);
                    }
                }catch(NullPointerException e){

                }

            }

        }else if (optOdabrane.isSelected()){

            // Uses the list's current multi-selection; nothing selected gives an empty result.
            Object[] oVrijednost=lstGrupa.getSelectedValues();
            for (int i=0;i<oVrijednost.length;i++){

                    tmp=(String)oVrijednost[i];
                    retVal.add(tmp);
            }
        }

    return retVal;
    }


    private void doIspisGrupaZaIspis(){
        // Prints each chosen group, with the suffix stripped, to standard output; an empty choice
        // prints nothing.
        ArrayList listaGrupa = (ArrayList)getGrupeZaGeneriranje();
        if (listaGrupa.isEmpty()) return;

        String grupa="";

        for (int i=0;i<listaGrupa.size();i++){
            grupa=(String)listaGrupa.get(i);
            if (grupa.indexOf(STR_GENERIRANO)>-1) grupa = grupa.substring(0,grupa.indexOf(STR_GENERIRANO));
            System.out.println("grupa za ispis--> "+" "+grupa);
        }

    }

    private void doGenerateUDialogu(){
        // The job runs doGenerate with the thread's dialog as parent for messages, then continues
        // with the base run.
        LongJobThread job = new LongJobThread() {
            public void run() {
                doGenerate(dialog);

                super.run();
            }
        };

        // messageOK is overridden with an empty body, so the dialog's own OK message is
        // suppressed; doGenerate shows its own summary.
        LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(), this,
                                "Generiranje datuma za raspored", null, 0, false) {
            public void messageOK() {
            }
        };

        d.setJob(job);
        d.startJob();

    }
    
    private void doGenerate(final Component dialog){
    // The counters feed the final summary: groups in total, groups attempted, committed groups,
    // failed groups and procedure calls made. p_rezUk is the expected number of reservations.
    int cntUkupno = 0;
    int cntProsao = 0;
    int cntLose = 0;
    int cntDobro = 0;
    IntegerField p_rezUk = new IntegerField();
    int cntRez = 0;
    
    final CharField errText = new CharField();
    errText.setNull();

    // An empty choice returns before any query, cursor change or message.
    ArrayList listaGrupa = (ArrayList)getGrupeZaGeneriranje();
    if (listaGrupa.isEmpty()) return;
    final boolean stopNa1Gresci = optStopKopNa1Gresci.isSelected();

    String grupa="";

    cntUkupno= listaGrupa.size();
    String wpGrupe = "";
    int i;
    
    // Builds a quoted IN list with the suffix stripped and single quotes doubled. Example: groups
    // A1 and O'B give 'A1', 'O''B'.
    for (i=0;i<listaGrupa.size();i++){
        grupa=(String)listaGrupa.get(i);
        if (grupa.indexOf(STR_GENERIRANO)>-1) grupa = grupa.substring(0,grupa.indexOf(STR_GENERIRANO));

        if (i>0) wpGrupe+=", ";
        wpGrupe+="'"+grupa.trim().replace("'", "''")+"'";
    }

    // -> dohvat ukupno rezervacija
    final String selCount = "SELECT COUNT(*) FROM rezervacijaNast " +
                            " WHERE rezervacijaNast.sifVU =" + sifVU +
                            " AND rezervacijaNast.akGodina = " + Integer.parseInt(cboAkGod.getSelectedItem().toString()) +
                            " AND rezervacijaNast.rbrElUstNast = " + (cboSemestar.getSelectedIndex()+1) +
                            " AND rezervacijaNast.oznGrupa IN (" + wpGrupe + ")";

    try{
        // Total reservations for the chosen groups, shown only in the summary; a failure here
        // aborts before anything is generated.
        DbStatement.executeSelectIntoAndRelease(selCount, new WrapperField[]{p_rezUk});

    } catch(SQLException e){
        MessageDialog.error(dialog, DbManager.interpret(e));
	    return;
    }

    // From here on every return path resets the cursor, including the two prepare failures below.
    setWaitCursor();

    final IntegerField p_sifRezervacija = new IntegerField();
    final CharField p_oznGrupa = new CharField();

    // Reservations are read per group through a parameter and ordered by code, so they are
    // processed in ascending order.
    final String selNaredba =   "SELECT sifRezervacija FROM rezervacijaNast "+
                                " WHERE rezervacijaNast.sifVU =" + sifVU +
                                " AND rezervacijaNast.akGodina = " + Integer.parseInt(cboAkGod.getSelectedItem().toString()) +
                                " AND rezervacijaNast.rbrElUstNast = " + (cboSemestar.getSelectedIndex()+1) +
                                " AND rezervacijaNast.oznGrupa = ? ORDER BY sifRezervacija";

    DbPreparedStatement prep1 = null;
    DbPreparedStatement prep2 = null;
    DbCursor rezNastCursor = new DbCursor();
    try {
        prep1 = new DbPreparedStatement();
        prep1.prepareStatement(selNaredba);

    }catch (SQLException e) {
            MessageDialog.error(dialog, DbManager.interpret(e));
            setDefaultCursor();
            return;
    }

    try{
        prep2 = new DbPreparedStatement();
        // The procedure is prepared once and called once for each reservation.
        prep2.prepareStatement("EXECUTE PROCEDURE genDatumRezervacijaNast (?)");

    }catch (SQLException e) {
            MessageDialog.error(dialog, DbManager.interpret(e));
            setDefaultCursor();
            return;
    }

    // Collects one row per failed group; it is shown only if some group failed.
    GeneriranjeDatumaErrReport generiranjeDatumaErrReport = new GeneriranjeDatumaErrReport("Greške kod generiranja datuma za nastavne rezervacije",
                                                            null, null, null);
    
    // Each group is one transaction: either all its procedure calls commit together or the whole
    // group is rolled back.
    for (i=0;i<listaGrupa.size();i++){
        grupa=(String)listaGrupa.get(i);
        if (grupa.indexOf(STR_GENERIRANO)>-1)
        	grupa = grupa.substring(0,grupa.indexOf(STR_GENERIRANO));
        cntProsao++;
        
        try{
            // The transaction name is the frame's full name plus a fixed suffix.
            beginWork(this.getFullName() + ".GEN_REZER");

            // Binds the stripped label, which is not trimmed, unlike the IN list above.
            prep1.setValueFromWrapperField(1, CharField.createCharField(new String(grupa)));

            rezNastCursor.open(prep1,new WrapperField[]{p_sifRezervacija});

            // Rows are addressed from 1 to the row count; each fetch loads the reservation code
            // into p_sifRezervacija, which is then bound to the procedure.
            for (int j=1;j<=rezNastCursor.getRowCount();j++){
                rezNastCursor.fetchAbsolute(j);
                prep2.setValueFromWrapperField(1, p_sifRezervacija);
                prep2.executeUpdate();
                cntRez++;
            }

            // cntDobro grows only after the commit succeeds, so a group that fails at commit
            // counts as failed.
            commitWork();
            cntDobro++;

        } catch (SQLException e) {
            // p_sifRezervacija still holds the last fetched code, so the message names the
            // reservation being processed when the error happened.
            errText.setValue(DbManager.interpret(e));
            cntLose++;

            String poruka = "Greška kod generiranja datuma za rezervaciju broj " + p_sifRezervacija.getQuotedFormatted();
            poruka +="\n"+errText.getString();

            try{
                // The rollback also undoes the procedure calls already made for earlier
                // reservations of the same group. If the rollback fails, no report row is written
                // for that group.
                this.rollbackWork();
                errText.setValue(poruka);
                p_oznGrupa.setValue(grupa);
                generiranjeDatumaErrReport.outputToReport(p_sifRezervacija, p_oznGrupa, errText);

            } catch (SQLException e3) {
                MessageDialog.error(dialog, DbManager.interpret(e3));
            }
            // In stop mode the first failure is shown at once and the loop ends; cntProsao already
            // counts that group.
            if (stopNa1Gresci) {
                MessageDialog.error(dialog, poruka);
                break;
            }
        }
    }

    // Statements are closed even after a stop; close errors are ignored, since the results are
    // already committed or rolled back.
    try {
        if (prep1 != null){
            prep1.close();
        }
        if (prep2 != null){
            prep2.close();
        }
    } catch (SQLException e) {
        // - ignore
    }
    
    setDefaultCursor();

    // Example: 5 groups with a stop at the third one gives total 5, attempted 3, success 2, failed
    // 1.
    String poruka = " Rezultat generiranja datuma za grupe: " +
                    " \n ukupno grupa za generiranje: " + cntUkupno +
                    " \n pokušano generirati: " + cntProsao +
                    " \n uspješno generirano: " + cntDobro +
                    " \n neuspješno izgenerirano: " + cntLose +
                    "\n \n ukupno rezervacija za generiranje: " + p_rezUk.getIntValue() +
                    " \n izgenerirano rezervacija: " + cntRez;

    MessageDialog.information(dialog, poruka);
    try {
        generiranjeDatumaErrReport.finishReport();
        // The report is always finished but previewed only when at least one group failed.
        if (cntLose > 0) {
            generiranjeDatumaErrReport.preview();
        }
    } catch (SQLException sqle1) {
        MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle1));
    }
    }


    /**
     * Closes the frame without saving anything directly.
     */
    private void doCancel() {
        close();
    }

}
