/*
 * Copies a student group's teaching reservations from chosen source weeks into chosen target weeks
 * of a target group, for one academic year and semester. init builds the form, wires the buttons
 * and listeners, and calls fillBasicCombos. fillBasicCombos loads the years and semester from the
 * database and from saved preferences; fillNonBasicCombos reloads both group lists whenever the
 * year or semester changes. The copy button runs doCopyUDialogu, which stops on a locked schedule
 * or on failed doChecks, and otherwise runs doCopy as a long job. saveContext stores the year and
 * semester so the next opening restores them.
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
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SQLUtilities;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.nasplan.CopyRaspZaGrupuReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Frame for copying schedule at the level of group.
 */
public class KopiranjeRasporedaFrame extends BasicInternalFrame {

	// Organizacijska jedinica trenutno odabranog moda
	private int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());

	/**
	 * Keys passed to getPropertyName. saveContext writes the year and semester under them, and
	 * fillBasicCombos reads them back.
	 */
	private static final String AK_GODINA = "akGodina";
	private static final String RBRELTUSTNAST = "rbrEltUstNast";
	/**
	 * Collision policy codes. doCopy maps the teacher and room radio groups onto these codes and
	 * compares against them before each collision procedure call.
	 */
	private static int KOLIZIJE_SVE_DA = 1;
	private static int KOLIZIJE_SVE_NE = 2;
	private static int KOLIZIJE_PITAJ = 3;
	private static final String NE_KOPIRA_SE = " ne kopira se ";

	/**
	 * Messages shown by doChecks. Each one matches a rule that makes doChecks return false.
	 */
	private static final String ERR_NO_SELECTED_WEEKS = "Potrebno je odabrati barem jedan tjedan za kopiranje.";
	private static final String ERR_NO_GROUPS = "Potrebno je odabrati i izvornu i odredišnu grupu.";
	private static final String ERR_SAME_GROUP_WITH_DELETE = "Ukoliko su izvorna i odredišna grupa iste,\nonda ne smije biti odabrana opcija za brisanje nastave u odredišnoj grupi.";
	private static final String ERR_SAME_GROUP_CIRCULAR = "Ukoliko su izvorna i odredišna grupa iste,\nonda ne smije biti cirkularno povezanih tjedana za kopiranje.";
	private static final String ERR_MORE_DEST_WEEKS = "Ne smije biti više istih odredišnih tjedana ";
	private static final String ERR_SAME_GROUP_MIXED_WEEKS = "Ukoliko su izvorna i odredišna grupa iste,\nonda se nijedan izvorni tjedan ne smije pojaviti kao odredišni.";

	// components for basic col. 1, row 1 of Frame
	private JComboBox cboAkGod = new JComboBox();
	private JComboBox cboSemestar = new JComboBox();
	/**
	 * Both group combos are filled by fillNonBasicCombos with the same group codes. The code
	 * serves as both the shown text and the value.
	 */
	private DataComboBox cboIzvGrupa = new DataComboBox();		//Sifra studentske grupe
	private DataComboBox cboOdrGrupa = new DataComboBox();		//Sifra studentske grupe

	// components for options panel (col. 2, row 1 of dialog)
	private JCheckBox chkBrisiNastavuUOdrGrupi = new JCheckBox("Pobriši raspored odredišne grupe u odabranim tjednima prije kopiranja");
	private JCheckBox chkIgnOgranIstovNast = new JCheckBox("Ignoriraj ograničenje istovremene nastave (sati neće biti kopirani)", true);
	private JRadioButton optStopKopNa1Gresci = new JRadioButton("Zaustavi kopiranje pri prvoj pogrešci");
	private JRadioButton optNastaviKopUSlucajuGreske = new JRadioButton("Nastavi kopiranje u slučaju pogreške (popis pogrešaka na kraju)", true);
		
	// options for teacher collision
	private JRadioButton optDozvSveKolNastavnik = new JRadioButton("Dopuštene sve kolizije");
	private JRadioButton optNeDozvSveKolNastavnik = new JRadioButton("Nije dopuštena nijedna kolizija");
	private JRadioButton optPitajSveKolNastavnik = new JRadioButton("Pitanje za svaku koliziju posebno",true);
	
	// options for room collision
	private JRadioButton optDozvSveKolDvorane = new JRadioButton("Dopuštene sve kolizije");
	private JRadioButton optNeDozvSveKolDvorane = new JRadioButton("Nije dopuštena nijedna kolizija");
	private JRadioButton optPitajSveKolDvorane = new JRadioButton("Pitanje za svaku koliziju posebno",true);
	
	// buttons (row 2 of dialog)
	private JButton btnKopiranje = new JButton("Kopiranje");
	private JButton btnOdustani = new JButton("Zatvori");
	private JButton btnPomoc = new JButton("Pomoć");

	// tjedni za kopiranje (col. 1, row 2)
	private JLabel[] lblNazivTjedna = new JLabel[RasporedConstants.brojTjedanaNastave];
	private JComboBox[] cboTjedniZaKopiranje = new JComboBox[RasporedConstants.brojTjedanaNastave];

	/**
	 * Init
	 */
	protected void init() {
		JPanel upperLeftPanel = new JPanel();
		JPanel lowerLeftPanel = new JPanel();
		JPanel leftPanel = new JPanel();
		JPanel rightPanel = new JPanel();
		JPanel buttonPanel = new JPanel();
		JPanel mainPanel = new JPanel();

		JLabel lblAkGod = new JLabel("Akademska godina");
		JLabel lblSemestar = new JLabel("Semestar");
		JLabel lblIzvGrupa = new JLabel("Izvorna grupa");
		JLabel lblOdrGrupa = new JLabel("Odredišna grupa");

		// Gives the check boxes and radio buttons the same text colour as the plain labels.
		chkIgnOgranIstovNast.setForeground( lblAkGod.getForeground() );
		chkBrisiNastavuUOdrGrupi.setForeground( lblAkGod.getForeground() );
		optStopKopNa1Gresci.setForeground ( lblAkGod.getForeground() );
		optNastaviKopUSlucajuGreske.setForeground ( lblAkGod.getForeground() );
		optDozvSveKolNastavnik.setForeground ( lblAkGod.getForeground() );
		optNeDozvSveKolNastavnik.setForeground ( lblAkGod.getForeground() );
		optPitajSveKolNastavnik.setForeground ( lblAkGod.getForeground() );
		optDozvSveKolDvorane.setForeground ( lblAkGod.getForeground() );
		optNeDozvSveKolDvorane.setForeground ( lblAkGod.getForeground() );
		optPitajSveKolDvorane.setForeground ( lblAkGod.getForeground() );
		
		//======================================slijeva gore (osnovni podaci za kopiranje)========================================================
		//gornji lijevi panel
		upperLeftPanel.setLayout(new GridLayout(4, 1, 0, 0));
		upperLeftPanel.setBorder(BorderFactory.createTitledBorder("Osnovni podaci"));

		JPanel agPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));
		agPanel.add(lblAkGod);
		agPanel.add(cboAkGod);

		JPanel semPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));
		semPanel.add(lblSemestar);
		semPanel.add(cboSemestar);

		JPanel igPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));
		igPanel.add(lblIzvGrupa);
		igPanel.add(cboIzvGrupa);

		JPanel ogPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));
		ogPanel.add(lblOdrGrupa);
		ogPanel.add(cboOdrGrupa);

		upperLeftPanel.add(agPanel);
		upperLeftPanel.add(semPanel);
		upperLeftPanel.add(igPanel);
		upperLeftPanel.add(ogPanel);


		
		//=====================================sdesna strana=====================================================================================
			rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
			rightPanel.setBorder(BorderFactory.createTitledBorder("Opcije"));
			
			JPanel rightUpperPanel = new JPanel(new BorderLayout());
			JPanel rightUpperInnerPanel = new JPanel(new GridLayout(2,1,10,0));

			rightUpperInnerPanel.add(chkBrisiNastavuUOdrGrupi);
			rightUpperInnerPanel.add(chkIgnOgranIstovNast);
			
			// The 20-pixel filler on the west side indents the check boxes within the options
			// border.
			rightUpperPanel.add(new Box.Filler(new Dimension(20,0), new Dimension(20,0),new Dimension(20,0)), BorderLayout.WEST);
			rightUpperPanel.add(rightUpperInnerPanel, BorderLayout.CENTER);
			
			rightPanel.add(rightUpperPanel);
			rightPanel.add(new Box.Filler(new Dimension(0,5), new Dimension(0,5),new Dimension(0,5)));
			
			// A ButtonGroup keeps only one radio selected at a time. doCopy reads exactly one flow
			// option and one policy per collision group.
			ButtonGroup optKontrolaButtonGroup = new ButtonGroup();
			optKontrolaButtonGroup.add(optStopKopNa1Gresci);
			optKontrolaButtonGroup.add(optNastaviKopUSlucajuGreske);
			
			JPanel optKontrolaPanel = new JPanel(new BorderLayout());
			JPanel optKontrolaInnerPanel = new JPanel(new GridLayout(2,1,10,0));
			optKontrolaPanel.setBorder(BorderFactory.createTitledBorder("Kontrola toka kopiranja"));
			
			optKontrolaInnerPanel.add(optStopKopNa1Gresci);
			optKontrolaInnerPanel.add(optNastaviKopUSlucajuGreske);
			
			optKontrolaPanel.add(new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 0)),BorderLayout.WEST);
			optKontrolaPanel.add(optKontrolaInnerPanel, BorderLayout.CENTER);
			
			ButtonGroup optKolNastavnikButtonGroup = new ButtonGroup();
			optKolNastavnikButtonGroup.add(optDozvSveKolNastavnik);
			optKolNastavnikButtonGroup.add(optNeDozvSveKolNastavnik);
			optKolNastavnikButtonGroup.add(optPitajSveKolNastavnik);
			
			JPanel optKolNastavnikPanel = new JPanel(new BorderLayout());
			JPanel optKolNastavnikInnerPanel = new JPanel(new GridLayout(3,1,10,0));
			optKolNastavnikPanel.setBorder(BorderFactory.createTitledBorder("Kolizija izvođača nastave"));
			
			optKolNastavnikInnerPanel.add(optDozvSveKolNastavnik);
			optKolNastavnikInnerPanel.add(optNeDozvSveKolNastavnik);
			optKolNastavnikInnerPanel.add(optPitajSveKolNastavnik);
			
			optKolNastavnikPanel.add(new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 0)),BorderLayout.WEST);
			optKolNastavnikPanel.add(optKolNastavnikInnerPanel);
			
			ButtonGroup optKolDvoranaButtonGroup = new ButtonGroup();
			optKolDvoranaButtonGroup.add(optDozvSveKolDvorane);
			optKolDvoranaButtonGroup.add(optNeDozvSveKolDvorane);
			optKolDvoranaButtonGroup.add(optPitajSveKolDvorane);
			
			JPanel optKolDvoranaPanel = new JPanel(new BorderLayout());
			JPanel optKolDvoranaInnerPanel = new JPanel(new GridLayout(3,1,10,0));
			optKolDvoranaPanel.setBorder(BorderFactory.createTitledBorder("Kolizija dvorana"));
			
			optKolDvoranaInnerPanel.add(optDozvSveKolDvorane);
			optKolDvoranaInnerPanel.add(optNeDozvSveKolDvorane);
			optKolDvoranaInnerPanel.add(optPitajSveKolDvorane);
			
			optKolDvoranaPanel.add(new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 0)),BorderLayout.WEST);
			optKolDvoranaPanel.add(optKolDvoranaInnerPanel);
			
			
			rightPanel.add(optKontrolaPanel);
			rightPanel.add(new Box.Filler(new Dimension(0,5), new Dimension(0,5),new Dimension(0,5)));
			rightPanel.add(optKolNastavnikPanel);
			rightPanel.add(new Box.Filler(new Dimension(0,5), new Dimension(0,5),new Dimension(0,5)));
			rightPanel.add(optKolDvoranaPanel);
			
		
		
		
		
		
		//===========================================slijeva dolje tjedni za kopiranje==========================================================
		//donji lijevi panel
		// col. 1, row 2 of Dialog
		lowerLeftPanel.setLayout(new GridLayout(RasporedConstants.brojTjedanaNastave / 2 + 1, 2));
		lowerLeftPanel.setBorder(BorderFactory.createTitledBorder("Tjedni za kopiranje"));
		for (int i = 0; i < RasporedConstants.brojTjedanaNastave; i++) {
			JPanel lowerLeftInnerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 2));
			// The label shows the 1-based source week number.
			lblNazivTjedna[i] = new JLabel(String.valueOf(i + 1));
			cboTjedniZaKopiranje[i] = new JComboBox();
			cboTjedniZaKopiranje[i].addItem((Object) (" ne kopira se "));

			// Adds target weeks 1..n after the "not copied" item, so a combo's selected index
			// equals its target week number.
			for (int j = 0; j < RasporedConstants.brojTjedanaNastave; j++)
				cboTjedniZaKopiranje[i].addItem((Object) String.valueOf(j + 1));

			lowerLeftInnerPanel.add(lblNazivTjedna[i]);
			lowerLeftInnerPanel.add(cboTjedniZaKopiranje[i]);

			lowerLeftPanel.add(lowerLeftInnerPanel);
		} // for 

		
		
		//============================================centar gore/dolje gumbosi==========================================================================
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));
		buttonPanel.add(btnKopiranje);
		buttonPanel.add(btnOdustani);
		buttonPanel.add(btnPomoc);

		
		
		
		//==========================================panele iznad u jedan panel==============================================================================
		leftPanel.setLayout(new BorderLayout(0,1));
		leftPanel.add(upperLeftPanel, BorderLayout.NORTH);
		leftPanel.add(lowerLeftPanel, BorderLayout.SOUTH);
		
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(leftPanel, BorderLayout.WEST);
		mainPanel.add(rightPanel, BorderLayout.EAST);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Sizes the frame to its preferred layout and then fixes the size.
		pack();
		setResizable(false);

		//==========================================================================================================================
		btnKopiranje.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCopyUDialogu();
			} // actionPerformed
		});

		btnOdustani.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCancel(); 
			} // actionPerformed
		});

		btnPomoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RasporedHelpManager.showHelp(e, KopiranjeRasporedaFrame.this, "ID_kopiranjeRasporeda");
			} // actionPerformed
		});

		// simple action listeners
		ActionListener basicAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fillNonBasicCombos();
			}
		};

		cboAkGod.addActionListener(basicAL);
		cboSemestar.addActionListener(basicAL);

		// Initial data load. Runs last, once every component and listener exists.
		fillBasicCombos();

	} // init
	
	/**
	 * Fill combos dependent on user preferences (1st fill)
	 */
	private void fillBasicCombos() {
		
		//za akademsku godinu
		SmallintField akGodOd = new SmallintField();
		try {
			ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
			String upit = "SELECT akGodinaNPOd"
					+ " FROM " + paramVUWrapper.getTableSelectName() + " paramVU"
					+ " WHERE sifVU = " + sifVU;
			// Only when the row is found is the year list filled, from the start year to one past
			// the current year, with the end capped at 2018.
			if (DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { akGodOd })) {
				int pocGod = akGodOd.getIntValue();
				// For example, a start of 2015 and a current year of 2016 give krajGod 2017, so
				// the list is 2015, 2016, 2017.
				int krajGod = RasporedConstants.getAkGodina() + 1;
				
				if (krajGod > 2018) krajGod = 2018;
				
				for (int i = pocGod; i <= krajGod; i++) {
					cboAkGod.addItem(new Integer(i));
				}
				// initial akadem. year is taken from user preferences if exists
				// (saved for the specific frame)
				String zadnjaAkGod = UserPropertyManager.getUserProperty(getPropertyName(AK_GODINA));
				// A saved year takes priority. A saved year above the cap selects krajGod instead.
				// A value not in the list leaves the Swing selection unchanged.
				if (!zadnjaAkGod.equals("")) {
					
					if (new Integer(zadnjaAkGod) > 2018) cboAkGod.setSelectedItem(new Integer(krajGod) );
					
					else cboAkGod.setSelectedItem(new Integer(zadnjaAkGod));
					
				} else
					// or by default take second last year in the list
					if (cboAkGod.getItemCount() >= 2)
						cboAkGod.setSelectedIndex(cboAkGod.getItemCount() - 2);
			}

		} catch (SQLException e) {
			// On a database error, the semester and group combos are left unfilled.
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
			return;
		}


		//za semestar
		cboSemestar.addItem("zimski");
		cboSemestar.addItem("ljetni");

		// semestar se preuzima iz korisnickih postavki ako je spremljen
		String zadnjiSemestar = UserPropertyManager.getUserProperty(getPropertyName(RBRELTUSTNAST));
		if (!zadnjiSemestar.equals("")) {
			cboSemestar.setSelectedItem(zadnjiSemestar);
		}
		else {
			//ako nema spremljenog odabira za semestar
			try {
				SmallintField rbrEltUstNast = new SmallintField();

				// Finds the semester whose date range contains today, for the selected year and
				// unit.
				String upit = "SELECT rbrElUstNast"
						+ " FROM danRbrUstrojNast"
						+ " WHERE sifVU = " + sifVU 
						+ " AND akgodina = " + cboAkGod.getSelectedItem().toString()
						+ " AND sifVrDan =  2 "
						+ " AND oznElUstNast = 'S' " 
						+ " AND TODAY BETWEEN datumod AND datumdo";

				if (DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { rbrEltUstNast })) {
					int rbrEUN = rbrEltUstNast.getIntValue();
					// Converts the 1-based semester number to a combo index. For example, 2
					// selects index 1, the summer semester.
					cboSemestar.setSelectedItem(cboSemestar.getItemAt(rbrEUN-1));
				}
			} catch (SQLException e) {
				MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
				return;
			}
		}
		
		// fill non-basic combos too (izv. i odr. grupa)
		fillNonBasicCombos();
	}

	/**
	 * Fill non-basic combos (2nd fill)
	 */
	private void fillNonBasicCombos() {
		// clear combos
		cboIzvGrupa.removeAllItems();
		cboOdrGrupa.removeAllItems();

		DbCursor dbcursor = new DbCursor();
		// Distinct group codes for this unit, year and semester number, sorted by code.
		String upit = "SELECT UNIQUE(oznGrupa)" 
				+ " FROM grupaZaNastPred" 
				+ " WHERE sifVU = " + sifVU 
				+ " AND akgodina = " + cboAkGod.getSelectedItem().toString()
				+ " AND rbrElUstNast = " + (cboSemestar.getSelectedIndex() + 1)
				+ " ORDER BY oznGrupa";

		CharField oznGrupa = new CharField();
	
		// Each list gets a blank entry at index 0, ahead of the real group codes.
		cboIzvGrupa.addItem(" ");
		cboOdrGrupa.addItem(" ");
		try {
			// Each fetched row goes into both combos, so the source and target lists always hold
			// the same codes.
			dbcursor.openAndRelease(upit, new WrapperField[] { oznGrupa });
			while (dbcursor.fetchNext()) {
				cboIzvGrupa.addItem(oznGrupa.getFormatted(), oznGrupa.getFormatted());
				cboOdrGrupa.addItem(oznGrupa.getFormatted(), oznGrupa.getFormatted());
			}
		} catch (SQLException e) {
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
			return;
		}
		// Clears the selection, so doChecks rejects a copy until the user picks both groups.
		cboIzvGrupa.setSelectedIndex(-1);
		cboOdrGrupa.setSelectedIndex(-1);
	} // fillNonBasicCombos

	/**
	 * Makes copy of sat nastave into the other group specified by user
	 */
	private void doCopy(Component dialog) {
		
		//prilagodba opcija
		int kolizijeNastavnika = 0;
		int kolizijeDvorana = 0;
		
		if (optDozvSveKolNastavnik.isSelected())
			kolizijeNastavnika = KOLIZIJE_SVE_DA;
		else if (optNeDozvSveKolNastavnik.isSelected())
			kolizijeNastavnika = KOLIZIJE_SVE_NE;
		else if (optPitajSveKolNastavnik.isSelected())
			kolizijeNastavnika = KOLIZIJE_PITAJ;
		
		
		if (optDozvSveKolDvorane.isSelected())
			kolizijeDvorana = KOLIZIJE_SVE_DA;
		else if (optNeDozvSveKolDvorane.isSelected())
			kolizijeDvorana = KOLIZIJE_SVE_NE;
		else if (optPitajSveKolDvorane.isSelected())
			kolizijeDvorana = KOLIZIJE_PITAJ;
		
		
		
		boolean stopOn1Error = optStopKopNa1Gresci.isSelected();
		
		boolean brisiNastavuUOdrGrupi = false;
		if (chkBrisiNastavuUOdrGrupi.isSelected()) brisiNastavuUOdrGrupi = true;
		

		// Holder fields reused for every row. The main cursor fills the first eight, and the
		// others feed the procedure calls built below.
		IntegerField p_sifRezervacija = new IntegerField();
		IntegerField p_sifDvorana = new IntegerField();  
		SmallintField p_vrijemeOd = new SmallintField();
		SmallintField p_trajanje = new SmallintField();
		IntegerField p_sifPred = new IntegerField();   
		SmallintField p_rbrIzvedba = new SmallintField();   
		SmallintField p_rbrKompIzvPred = new SmallintField();   
		CharField p_oznVrNast = new CharField();
		SmallintField p_rbrDan = new SmallintField();
		SmallintField p_akGodina = new SmallintField();  
		SmallintField p_rbrElUstNast = new SmallintField();  
		CharField p_oznGrupaIzv = new CharField();  
		CharField p_oznGrupaOdr = new CharField();  
		CharField p_charRbrTjedan = new CharField(); 
		SmallintField p_rbrTjedanIzv = new SmallintField();
		SmallintField p_rbrTjedanOdr = new SmallintField();
		
		// Target week numbers use the 00 pattern. The target-week string passed to the procedures
		// is built by joining these formatted values.
		p_rbrTjedanOdr.setFormat("00");
		
		// Year, semester number and both group codes are fixed for the whole run and taken from
		// the combos.
		p_akGodina.setValue(Short.valueOf(cboAkGod.getSelectedItem().toString()));
		p_rbrElUstNast.setValue((cboSemestar.getSelectedIndex() + 1));
		p_oznGrupaIzv.setValue(cboIzvGrupa.getSelectedItem());
		p_oznGrupaOdr.setValue(cboOdrGrupa.getSelectedItem());

		
		DbCursor dbcursor = new DbCursor();
		
		
		boolean provjeraDvoraneProsla = false;
		boolean provjeraIzvodjacaProsla = false;
		boolean kopiraoSatNastave	 = false;
		boolean mozeDalje = true;
		
		CharField errText = new CharField();
		errText.setNull();

		// for statistic
		int cntKopirano = 0;
		int cntNeKopirano = 0;
		int cntUkupno = 0;
		int cntUkupno1 = 0;
		
		String pomNiz = "";
		String delWherePart = "";
		setWaitCursor();
		
		//za sve odabrane tjedane iz kojih se kopira
		for (int i = 0; i < cboTjedniZaKopiranje.length; i++) { 
			// First pass: builds comma-separated lists of source weeks (pomNiz) and target weeks
			// (delWherePart) for the IN clauses. For example, 2→5 and 4→6 give sources 2,4 and
			// targets 5,6.
			if (cboTjedniZaKopiranje[i].getSelectedIndex() > 0) {
				//u pomocni niz sakupljam u oblik "tjedan1 , tjedan2 , tjedan3 "
				p_rbrTjedanIzv.setValue(i + 1);
				p_rbrTjedanOdr.setValue(Short.valueOf(cboTjedniZaKopiranje[i].getSelectedItem().toString()));
			
				if (pomNiz.length() > 0) {
					pomNiz = pomNiz + ",";
					delWherePart = delWherePart + ",";
				}
					pomNiz = pomNiz + p_rbrTjedanIzv.getQuotedFormatted();
					delWherePart = delWherePart + p_rbrTjedanOdr.getQuotedFormatted();
			} 
		}
		
		
		// Optional clearing of the target group in the target weeks. Week rows are deleted first,
		// so the second statement can find 'N' reservations that no longer have any week row.
		if (brisiNastavuUOdrGrupi) {
			try {
				//resetiranje SQL naredbom
				beginWork(getFullName() + ".DEL_NAST_TJED");
				
				String delNaredba = "DELETE FROM rezervacijaNastTjedan "+
									" WHERE rezervacijaNastTjedan.rbrTjedan IN (" + delWherePart +")"+
									" AND rezervacijaNastTjedan.sifRezervacija IN " +
									" (SELECT rezervacijaNast.sifRezervacija" +
									"   FROM rezervacijaNast" +  
									"   WHERE rezervacijaNastTjedan.sifRezervacija = rezervacijaNast.sifRezervacija" +
									"   AND rezervacijaNast.sifVU = " + sifVU +
									"  AND rezervacijaNast.akGodina = " + p_akGodina.getQuotedFormatted() +
									"  AND rezervacijaNast.rbrElUstNast = " + p_rbrElUstNast.getQuotedFormatted() +
									"  AND rezervacijaNast.oznGrupa = " + p_oznGrupaOdr.getQuotedFormatted() + " )";
						DbStatement.executeUpdateAndRelease(delNaredba);
				
				String delNaredba2 = "DELETE FROM uRezervacija " +
									   " WHERE oznVrRezervacija = 'N' " +
									   " AND NOT EXISTS (SELECT rezervacijaNastTjedan.sifRezervacija" +
									   "   FROM rezervacijaNastTjedan" +  
									   "   WHERE rezervacijaNastTjedan.sifRezervacija = uRezervacija.sifRezervacija" +   
									   "  )";
				DbStatement.executeUpdateAndRelease(delNaredba2);
				
				commitWork();
				
			} catch (SQLException e) {
				String poruka = "Greška kod brisanja nastave odredišne grupe u " + delWherePart +" tjednu/tjednima. ";
				errText.setValue(DbManager.interpret(e));
				poruka  += "\n" + errText.getString();
				MessageDialog.error(dialog, poruka);
				try {
					rollbackWork();
				} catch (SQLException rbEx) {
					MessageDialog.error(dialog, DbManager.interpret(rbEx));
				}
				setDefaultCursor();
				return;
			}
		}
		
		// Initalize report
		CopyRaspZaGrupuReport copyReport = new CopyRaspZaGrupuReport("Greške kod kopiranja sati nastave",
				null, null, null, null, null, null, null, null, null);
		
		
		try {
			//OVAKO VRATIM PARAMETRE RASPOREDA
			String naredba = "SELECT UNIQUE rezervacija.sifRezervacija, rezervacija.sifDvorana, rezervacija.vrijemeOd,"
					+ " rezervacija.trajanje, rezervacijaNast.sifPred, rezervacijaNast.rbrIzvedba, rezervacijaNast.rbrKompIzvPred,"
					+ " rezervacijaNast.oznVrNast"
					+ " FROM rezervacija, rezervacijaNast, grupaZaNastPred, rezervacijaNastTjedan"
					+ " WHERE rezervacija.sifRezervacija = rezervacijaNast.sifRezervacija"
					+ " AND rezervacijaNast.sifRezervacija = rezervacijaNastTjedan.sifRezervacija"
					+ " AND rezervacijaNastTjedan.rbrTjedan IN ("+pomNiz+")"
					+ " AND rezervacijaNast.sifVU = " + sifVU
					+ " AND rezervacijaNast.akGodina = " + p_akGodina.getQuotedFormatted() 
					+ " AND rezervacijaNast.rbrElUstNast = " + p_rbrElUstNast.getQuotedFormatted()
					+ " AND rezervacijaNast.oznGrupa = " + p_oznGrupaIzv.getQuotedFormatted()
					+ " AND grupaZaNastPred.sifVU          = rezervacijaNast.sifVU"
					+ " AND grupaZaNastPred.sifPred        = rezervacijaNast.sifPred"
					+ " AND grupaZaNastPred.rbrIzvedba     = rezervacijaNast.rbrIzvedba"
					+ " AND grupaZaNastPred.rbrKompIzvPred = rezervacijaNast.rbrKompIzvPred"
					+ " AND grupaZaNastPred.akGodina       = rezervacijaNast.akGodina"
					+ " AND grupaZaNastPred.rbrElUstNast   = rezervacijaNast.rbrElUstNast"
					+ " AND grupaZaNastPred.oznVrNast      = rezervacijaNast.oznVrNast"
					+ " AND grupaZaNastPred.oznGrupa = " + p_oznGrupaOdr.getQuotedFormatted()
					+ " ORDER BY 1";

			dbcursor.openAndRelease ( naredba, 
					new WrapperField[] { p_sifRezervacija,p_sifDvorana, p_vrijemeOd, p_trajanje, p_sifPred, p_rbrIzvedba, p_rbrKompIzvPred, p_oznVrNast } );
				
			int j = 0;
			// Starting total. It is reduced later for reservations found in none of the chosen
			// source weeks.
			cntUkupno = dbcursor.getRowCount();
			
			//nasao sam satove iz kojih se kopira i u kojim tjednima su
			while (dbcursor.fetchNext()) {   //=================================
				j++;
				// Per-reservation reset. pomNiz is reused here for the target-week string, and
				// p_rbrDan of -1 means no day has been seen yet.
				p_charRbrTjedan.setValue("");
				pomNiz = "";
				delWherePart = "";
				mozeDalje = true;
				p_rbrDan.setValue(-1); //svi imaju isti dan u tjednu i isto vrijeme u danu
				
				try {
					//skupljam odredisne tjedne za izvorne tjedne u kojima rezervacija postoji
					for (int i = 0; i < cboTjedniZaKopiranje.length; i++) { 
						if (cboTjedniZaKopiranje[i].getSelectedIndex() > 0) {
							p_rbrTjedanIzv.setValue(i + 1);
							p_rbrTjedanOdr.setValue(Short.valueOf(cboTjedniZaKopiranje[i].getSelectedItem().toString()));
						
							//Posebno moram vratiti da li je kopirao s tog tjedna (i u koji tjedan je kopirao)
							//Moram vratiti za svaki tjedan u kojemu ima sata
							
							SmallintField p_rbrDan1 = new SmallintField();
							// Preset to -1. A null or negative day after the lookup skips this
							// source week.
							p_rbrDan1.setValue(-1);
							//iz baze returnam rbrDan
							String selIzvTjedan = "SELECT rbrDan "
													+ " FROM rezervacijaNastTjedan"
													+ " WHERE rezervacijaNastTjedan.sifRezervacija = " + p_sifRezervacija.getQuotedFormatted()
													+ " AND rezervacijaNastTjedan.rbrTjedan = " + p_rbrTjedanIzv.getQuotedFormatted();
							DbStatement.executeSelectIntoAndRelease(selIzvTjedan, new WrapperField[]{p_rbrDan1 });
							
							if (p_rbrDan1.isNull() || p_rbrDan1.getIntValue() < 0) continue;
							//ako nema u tom tjednu rezervacija ...U nekim tjednima nekad nemam prazno

							//provjeravam dali imam isti dan u tjednu za cijelog rezervaciju (ako u jednom tjednu imam na petak, a u drugom u tjednu na ponedijelak, to "puca")
							if (p_rbrDan.getIntValue() == -1) {
								p_rbrDan.setValue(p_rbrDan1.getIntValue());
							}
							else {
								if (p_rbrDan.getIntValue() != p_rbrDan1.getIntValue()) {
									String poruka  = "Greška kod kopiranja rezervacije broj" + p_sifRezervacija.getQuotedFormatted() + " jer ima više različitih dana u tjednu u izvornim tjednima.";
									errText.setValue(poruka);
									mozeDalje = false;
									break;
								}
							}
					    	// Appends the formatted target week to the string passed to the
					    	// procedures. For example, targets 5 and 6 give the pieces 05 then 06.
					    	pomNiz += p_rbrTjedanOdr.getQuotedFormatted();
				    		if (i > 0)  delWherePart =  delWherePart + ",";
							delWherePart =  delWherePart + p_rbrTjedanOdr.getQuotedFormatted();

						}
					}
				}
				catch (SQLException e) {
					// A lookup error is shown at once only when stopping on the first error.
					// Otherwise it is only recorded for the report.
					if (stopOn1Error) {
						MessageDialog.error(dialog, DbManager.interpret(e));
					}	
					mozeDalje = false;
					errText.setValue(DbManager.interpret(e));
				}
				
				// A reservation rejected in the week phase is reported and counted. It either
				// stops the whole run or moves to the next row.
				if (!mozeDalje) {
					copyReport.outputToReport(p_sifDvorana, p_vrijemeOd, 
							p_trajanje, p_sifPred, p_rbrIzvedba, p_rbrKompIzvPred, 
							p_oznVrNast, p_rbrDan, errText);
					cntNeKopirano++;
					if (stopOn1Error) {
						setDefaultCursor();
						break;
					}
					else continue; //jumpam ovo dolje, tako da mogu opet nastavit
				}
				
				// rezervacija ne postoji ni u jednom odabranom tjednu
				if (pomNiz.equals("")) {
					cntUkupno--;
					continue;
				}
				
				p_charRbrTjedan.setValue(pomNiz);
				//=====================================provjera kolizija======================================
				
				provjeraDvoraneProsla = false;
				provjeraIzvodjacaProsla = false;
				try {
					
					//moram postavit otvoreni san tu dalje za svaku pojedinu rezervaciju
					beginWork(getFullName() + ".INS_RASP");
					kopiraoSatNastave = false;
					mozeDalje = true;
					
					
					SmallintField rezultat = new SmallintField();
					// Pre-check procedure called with the target group, day and target-week
					// string. Only a result of 1 lets the room and teacher checks run.
					String upit="EXECUTE PROCEDURE chkInsertSatRaspored("
						+ sifVU		//parametri rezervacije NASTAVE
						+ ", " + p_akGodina.getQuotedFormatted()
						+ ", " + p_rbrElUstNast.getQuotedFormatted()
						+ ", " + p_sifDvorana.getQuotedFormatted()
						+ ", " + p_vrijemeOd.getQuotedFormatted()
						+ ", " + p_sifPred.getQuotedFormatted()
						+ ", " + p_rbrIzvedba.getQuotedFormatted()
						+ ", " + p_rbrKompIzvPred.getQuotedFormatted()
						+ ", " + p_oznVrNast.getQuotedFormatted()	
						+ ", " + p_oznGrupaOdr.getQuotedFormatted()
						+ ", " + p_rbrDan.getQuotedFormatted()
						+ ", " + p_charRbrTjedan.getQuotedFormatted().trim()
						+ ", " + "1" //parametri rezervacije NASTAVE
						+ ", " + "NULL )"		
						;

					// varijabla rezultat je vrijednost koju vraca EXECUTE PROCEDURE, vrati jedince ili nule( uvjetno gledano je li super dokazalo uvjetu)
				    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{rezultat });	    

				    if (rezultat.getIntValue() == 1) {
				    	CharField tekst = new CharField();
				    	// The allow-all room policy skips the room procedure. Otherwise a result
				    	// of 0 means a collision, and tekst holds its description.
				    	if (kolizijeDvorana == KOLIZIJE_SVE_DA)  provjeraDvoraneProsla = true;	  
				    	else {
				    		upit = "EXECUTE PROCEDURE chkKolizijaDvorana(" + p_sifDvorana.getQuotedFormatted() + ")";
						    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{rezultat, tekst});
				    	   
						    // On a collision, the deny policy rejects the reservation and the ask
						    // policy shows the procedure's text and asks. A check that finds no
						    // collision leaves provjeraDvoraneProsla false.
						    if (rezultat.getIntValue() == 0) { //1 nema kolizije, 0 ima kolizije
						    	if (kolizijeDvorana == KOLIZIJE_SVE_DA)  	//provjeravam is li prosao prvo bez pitanja (ako je true mogu samo puniti dvoranu) 
						    		provjeraDvoraneProsla = true;
						    	else if (kolizijeDvorana == KOLIZIJE_SVE_NE)
						    	{
						    		mozeDalje = false;
						    		errText.setValue("Nedozvoljena kolizija dvorane.");	// ako imam kolizije, pa se uvijek ne kopira, samo necu unijeti novu
						    	}
						    	else if (kolizijeDvorana == KOLIZIJE_PITAJ) {
						    		String poruka =  tekst.getFormatted();
						    		// Only the room message goes through replaceFakedNewlines
						    		// before the question is appended.
						    		poruka = SQLUtilities.replaceFakedNewlines(poruka);
									poruka  += "\nŽelite li dozvoliti ovu koliziju?";
									if (MessageDialog.askConfirm(dialog, poruka, "Kolizija"))	
						    			provjeraDvoraneProsla = true;	
									else  	{
										mozeDalje = false;
							    		errText.setValue("Nedozvoljena kolizija dvorane.");	
									}
						    	}	
				    		}
				    	}
						// The teacher check runs only if the room phase did not reject the
						// reservation. It uses the same policy handling as the room check.
						if (mozeDalje) {
							if (kolizijeNastavnika == KOLIZIJE_SVE_DA)  provjeraIzvodjacaProsla = true;	  
				    		else {
				    			upit = "EXECUTE PROCEDURE chkKolizijaNastavnik (" 
				    				+ sifVU + ", " 
				    				+ p_akGodina.getQuotedFormatted()
				    				+ ", " + p_rbrElUstNast.getQuotedFormatted()
				    				+ ", " + p_sifPred.getQuotedFormatted()
				    				+ ", " + p_rbrIzvedba.getQuotedFormatted()  
									+ ", " + p_rbrKompIzvPred.getQuotedFormatted()
									+ ", " + p_oznVrNast.getQuotedFormatted()
									+ ", " + p_oznGrupaOdr.getQuotedFormatted()
									+ ", " + p_sifDvorana.getQuotedFormatted() + ")";
				    			
				    			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{rezultat, tekst});
					    	   
				    			// 0 means a teacher collision. As with rooms, deny rejects the
				    			// reservation, ask prompts the user, and no collision leaves the
				    			// flag false.
				    			if (rezultat.getIntValue() == 0) { 
				    				if (kolizijeNastavnika == KOLIZIJE_SVE_DA)  	//provjeravam is li prosao prvo bez pitanja (ako je true mogu samo puniti dvoranu) 
				    				provjeraIzvodjacaProsla = true;
				    				
				    				else if (kolizijeNastavnika == KOLIZIJE_SVE_NE) { 
				    					mozeDalje = false;
				    					errText.setValue("Nedozvoljena kolizija nastavnika.");
				    				}
				    				else if (kolizijeNastavnika == KOLIZIJE_PITAJ) {
				    					String poruka =  tekst.getFormatted();
				    					poruka  += "\nŽelite li dozvoliti ovu koliziju?";
				    					if (MessageDialog.askConfirm(dialog, poruka, "Kolizija"))	
				    						provjeraIzvodjacaProsla = true;	
				    					else  	{
				    						mozeDalje = false;
				    						errText.setValue("Nedozvoljena kolizija nastavnika.");	
				    					}
				    				}	
				    			}
				    		}
						}
						if (mozeDalje) {

							//=============================================kopiranje u bazu============================
							IntegerField sifRezervacije = new IntegerField();
							// Inserts the copy for the target group on the chosen day and weeks.
							// The last flags are 1 only when a collision was allowed by policy or
							// by the user.
							upit ="EXECUTE PROCEDURE insertSatRaspored("		
								+ sifVU		//parametri rezervacije NASTAVE
								+ ", " + p_akGodina.getQuotedFormatted()
								+ ", " + p_rbrElUstNast.getQuotedFormatted()
								+ ", " + "'N' "
								+ ", " + p_sifDvorana.getQuotedFormatted()
								+ ", " + p_vrijemeOd.getQuotedFormatted()
								+ ", " + "'" + RasporedConstants.oznOsobaSatnicar + "'"
								+ ", " + "'D' "
								+ ", " + p_sifPred.getQuotedFormatted()
								+ ", " + p_rbrIzvedba.getQuotedFormatted()
								+ ", " + p_rbrKompIzvPred.getQuotedFormatted()
								+ ", " + p_oznVrNast.getQuotedFormatted()	
								+ ", " + p_oznGrupaOdr.getQuotedFormatted()
								+ ", " + p_rbrDan.getQuotedFormatted()
								+ ", " + p_charRbrTjedan.getQuotedFormatted().trim()
								+ ", " + ((provjeraDvoraneProsla)?1:0)	//JER OVO ZELIM ZAPISATI NA KOJI NACIN SE PROSAO ZA DVORANU I NASTAVNIKA
								+ ", " + ((provjeraIzvodjacaProsla)?1:0) //parametri rezervacije NASTAVE
								+ ", " + "1" //parametri rezervacije NASTAVE
								+ ", " + "NULL )"		
							;
							
							DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifRezervacije });	
							
							// Commits this single reservation before the next row starts, so
							// earlier copies stay even if a later one fails.
							commitWork();
							kopiraoSatNastave = true;
							cntKopirano++;
						}
				    }
				    
					
					// A reservation that was not copied, including one with a pre-check result
					// other than 1, is written to the report with the current errText.
					if (!kopiraoSatNastave) {
						copyReport.outputToReport(p_sifDvorana, p_vrijemeOd, 
								p_trajanje, p_sifPred, p_rbrIzvedba, 
								p_rbrKompIzvPred, p_oznVrNast,
								p_rbrDan, errText);
						if (stopOn1Error)   break; 
					}
					
				} catch (SQLException sqle) {
					MessageDialog.error(dialog, DbManager.interpret(sqle));
					errText.setValue(DbManager.interpret(sqle));
					copyReport.outputToReport(p_sifDvorana, p_vrijemeOd, 
							p_trajanje, p_sifPred, p_rbrIzvedba, 
							p_rbrKompIzvPred, p_oznVrNast, p_rbrDan,
							errText);
				}   //provjere kolizija catch
				finally {  
					// Runs after every attempt, including after the break at 804. It counts the
					// attempt, and for a failure counts it, rolls back and stops when stopping on
					// the first error.
					cntUkupno1++;
					if (!kopiraoSatNastave) {
						cntNeKopirano ++;
						 try {
							rollbackWork();
						} catch (SQLException rbEx) {
							MessageDialog.error(dialog, DbManager.interpret(rbEx));
						}
						if (stopOn1Error)	break;
					}
				}
			} // while (dbcursor.fetchNext()) iz izv. grupe
		}       
		catch (SQLException sqle) {
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(sqle));
		}
		
		setDefaultCursor();
		
		// Summary of the four counters: total to copy, attempted, copied and failed.
		String poruka = " Rezultat kopiranja sati nastave: "; 
		poruka += " \n ukupno za kopiranje: " + cntUkupno;
		poruka += " \n pokušano kopirati: " + cntUkupno1;
		poruka += " \n uspješno kopirano: " + cntKopirano;
		poruka += " \n neuspješno kopirano: " + cntNeKopirano;
		
		MessageDialog.information(dialog, poruka);
		
		// make/show report
		try {
			// The report is always finished but only previewed when at least one reservation
			// failed.
			copyReport.finishReport();
			if (cntNeKopirano > 0)
				copyReport.preview();
		} catch (SQLException reportEx) {
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(reportEx));
		}
		
	}

	/**
	 * Action on copy button in Dialog. Does copying, show statistics and report.
	 */
	private void doCopyUDialogu() {
		// check if schedule is closed
		if (RasporedConstants.rasporedZakljucan(Integer.parseInt(cboAkGod.getSelectedItem().toString()), cboSemestar.getSelectedIndex() + 1)) {
			MessageDialog.warning(this, "Raspored za označenu akademsku godinu i semestar je zaključan.\n"
				+ "Ako ga želite mijenjati, najprije ga otključajte.", "Raspored zaključan");
			return;
		}
		
		// Validation runs before the job is created, so invalid input never starts a copy.
		if (!doChecks()) return;
		
		LongJobThread job = new LongJobThread() {

			// The copy runs inside the job, using the job's dialog as the parent for messages,
			// before the base run finishes.
			public void run() {
				doCopy(dialog);
				
				super.run();
			}
		};
		
		LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(), this, 
				"Kopiranje rasporeda", null, 0, false) {
			// messageOK is overridden with an empty body, since doCopy shows its own summary.
			public void messageOK() {};
		};
		
		// The job must be set before startJob is called.
		d.setJob(job);
		d.startJob();
		
	}

	
	/**
	 * Action on cancel button in Dialog.
	 */
	private void doCancel() {
		close();
	}

	/** 
	 * Checks: selected groups, copy weeks, and also combination of these
	 * @return True if everything OK.
	 */
	private boolean doChecks() {
		//Check: Selected groups
		if (cboIzvGrupa.getSelectedIndex() < 0 || cboOdrGrupa.getSelectedIndex() < 0) {
			MessageDialog.error(ERR_NO_GROUPS);
			return false; 
		}
		
		//Check: Selected copy weeks
		int i;
		// Stops at the first week that is copied. If the loop reaches the end, no week was chosen.
		for (i = 0; i < cboTjedniZaKopiranje.length; i++) {
			if (!cboTjedniZaKopiranje[i].getSelectedItem().equals(NE_KOPIRA_SE)) break;
		}
		
		if (i == cboTjedniZaKopiranje.length) {
			MessageDialog.error(ERR_NO_SELECTED_WEEKS);
			return false; 
		}
		
		//Check: More dest. the same weeks?
		for (i = 0; i < cboTjedniZaKopiranje.length; i++) {
			for (int j = 0; j < cboTjedniZaKopiranje.length; j++) {
				if (i != j && cboTjedniZaKopiranje[i].getSelectedIndex() != 0 && cboTjedniZaKopiranje[j].getSelectedIndex() != 0){
					if (cboTjedniZaKopiranje[i].getSelectedIndex() == cboTjedniZaKopiranje[j].getSelectedIndex()) {
						MessageDialog.error(ERR_MORE_DEST_WEEKS + "(" + (String) cboTjedniZaKopiranje[i].getSelectedItem() +").");
						return false;
					}
				}
			}
		}
		
		//Check: Same groups, but chk box for delete is checked 
		if (cboOdrGrupa.getSelectedItem().equals(cboIzvGrupa.getSelectedItem())) {	
			if (chkBrisiNastavuUOdrGrupi.isSelected()) {
				MessageDialog.error(ERR_SAME_GROUP_WITH_DELETE);
				return false; 
			}
			else {
				//one week can't be dest. and orig. in the same time
				int pokazujeNa = 0;
				ArrayList listaIzvornih = new ArrayList();
				ArrayList listaOdredisnih = new ArrayList();
			
				for (i = 0; i < cboTjedniZaKopiranje.length; i++) {
					if (!cboTjedniZaKopiranje[i].getSelectedItem().equals(NE_KOPIRA_SE)) {
						listaIzvornih.add(new Integer(i+1));
 
						// Combo items after the first are week number strings, so they parse
						// directly.
						pokazujeNa = Integer.parseInt(((String)cboTjedniZaKopiranje[i].getSelectedItem()));
						listaOdredisnih.add(new Integer(pokazujeNa));
					}
				}
			
				//Check: Same groups, selected weeks are circular (jedan...jedan)
				for ( i = 0; i < listaOdredisnih.size(); i++ ) {
					// Rejects any target week that is also a source. For example, 1→2 with 2→3
					// fails because week 2 is in both lists.
					if (listaIzvornih.contains(new Integer(((Integer)listaOdredisnih.get(i)).intValue()))) {
						MessageDialog.error(ERR_SAME_GROUP_MIXED_WEEKS);
						return false; 
					}
				}			
			} //else
		} // if (cboOdrGrupa.getSelectedItem() == cboIzvGrupa.getSelectedItem()) 
		
		return true; 
	}
	
	/**
	 * Saves component states (user preferences)
	 */
	public void saveContext() {
		// The base state is saved first. Then the year and the semester text are stored for
		// fillBasicCombos to read back.
		super.saveContext();

		UserPropertyManager.setUserProperty(getPropertyName(AK_GODINA), this.cboAkGod.getSelectedItem().toString());
		UserPropertyManager.setUserProperty(getPropertyName(RBRELTUSTNAST), (String)cboSemestar.getSelectedItem());
	
	}
	
}
