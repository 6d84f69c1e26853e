/*
 * Builds a desktop form that shows one student-on-study record and lets the user edit a few of its
 * columns. The constructor runs three steps in a fixed order: it creates the row wrapper, binds
 * form fields to that wrapper's columns and joined sub-rows, and then places the fields on the
 * form. Insert, delete and fetch are blocked, so the form can only update. After an update,
 * afterUpdatePreCommit copies two of the edited values to a second table whose name comes from
 * StudStudijVUPDSWrapper.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudStudijVUPDSWrapper;
import isvu.db.wrapper.stud.StudentStudijVUPDSWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Form whose layout and data binding are set up once, in the constructor. Its behaviour is changed
 * through two overridden hooks: the update hook and the action-permission check.
 */
public class StudentStudijVUPDSForm extends FreeForm {
	
	/**
	 * The row wrapper every form field is bound to. setDefaultWrapper assigns it, and
	 * afterUpdatePreCommit reads the current key and edited values from it.
	 */
	protected StudentStudijVUPDSWrapper studentStudijVUPDS;  
	/**
	 * Copied from Globals.g_prijeEura in the constructor, so the initial false only stands until
	 * construction runs. setDefaultFormFields reads it to decide which balance field, kn or eur,
	 * comes first.
	 */
	boolean prijeEura = false;
	
	public StudentStudijVUPDSForm( FormFrame frame )
	{
		// Delegates with a null title, so both constructors go through the same setup sequence.
		this( frame, null );		
	}

	public StudentStudijVUPDSForm( FormFrame frame, String title )
	{
		super (frame, title);
		
		// Must be read before setDefaultFormFields, because that method branches on it.
		prijeEura = Globals.g_prijeEura;
		
		// The order matters. Field creation dereferences studentStudijVUPDS and its sub-wrappers,
		// so it would fail with a null wrapper. addToForm needs the fields to exist already.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
	}
	
	/**
	 * Creates the row wrapper with a constraint that attaches related sub-rows, makes it the
	 * form's wrapper and sets its default ordering.
	 */
	public void setDefaultWrapper()
	{	
		RowWrapperExpandConstraint constraint = new RowWrapperExpandConstraint();
		// Paths are separated by "|". The tipIndeks and studPosStat/posStat sub-rows listed here
		// are the ones the catalog combo boxes in setDefaultFormFields read codes and descriptions
		// from.
		constraint.setAttachPattern("/studentStudijVUPDS|/studentStudijVUPDS/studVU|/studentStudijVUPDS/tipIndeks|/studentStudijVUPDS/studPosStat/posStat");
		
		// The field and the form's wrapper are the same object, so values shown in the form and
		// values read in afterUpdatePreCommit always agree.
		setWrapper(studentStudijVUPDS = new StudentStudijVUPDSWrapper( constraint ));
		
		studentStudijVUPDS.setDefaultOrderBy();
	}

	/**
	 * Fields are laid out in call order. Each simpleLayoutAddNewline starts a new row, and
	 * simpleLayoutAddSpaces shifts the next field along the current row, so moving a call moves
	 * every field after it.
	 */
	public void setDefaultFormFields()
	{
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
		addFormField(sifVUFF, studentStudijVUPDS.sifVU);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, studentStudijVUPDS.JMBAG);		

		simpleLayoutAddNewline();
		
		// values and displayValues are parallel arrays matched by index. For example, stored "N"
		// shows as "Ne" and stored "3" shows as "Treći". The combo below defaults to "N".
		String[] values = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues = new String[] {
			"Ne",
			"Prvi",
			"Drugi",
			"Treći",
			"Četvrti",
			"Peti",
			"Šesti",
			"Sedmi",
			"Osmi",
			"Deveti"
		};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.paralelniStudij", "Paralelni studij", "", 3, values, displayValues, "N",  false, this );
		addFormField(paralelniStudijFF, studentStudijVUPDS.paralelniStudij);
		
		// These two icons are shared by every Da/Ne style combo box below that takes an icon
		// array. The first icon goes with the first value, "D", and the second with "N".
		ImageIcon yesIcon    = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon     = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		simpleLayoutAddSpaces( 27 );
		
		FormField mbrStudStudijVUFF = new TextFormField("F.mbrStudStudijVU", "Lokalni matični broj na studiju", "", 11, this);
		addFormField(mbrStudStudijVUFF, studentStudijVUPDS.mbrStudStudijVU);
		mbrStudStudijVUFF.setUserDefinedReportLongName("Lokalni matični broj na studiju");
		
		simpleLayoutAddSpaces( 2 );

		String[] valuesGost   = new String[] { "D", "N" };
		String[] dispValDaNe = new String[] { "Da", "Ne" }; 
		// GUI version 1 gets a plain combo box. Any other version gets the icon variant. Both bind
		// the same column with default "N", so only the presentation differs.
		if ( GUIApplicationContext.getGuiVersion() == 1 )
		{
			FormField studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.studentGost", "Gostujući student", "", 3, valuesGost, dispValDaNe, "N", false, this );
			addFormField(studentGostFF, studentStudijVUPDS.studentGost);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
		}
		else
		{
			FormField studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.studentGost", "Gostujući student", "", 3, valuesGost, dispValDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this );
			addFormField(studentGostFF, studentStudijVUPDS.studentGost);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
		}
		
		simpleLayoutAddNewline();
		
		// Catalog combo box that stores the joined tipIndeks code, displays its description and
		// sorts its list by code in ascending order. The chosen code is written to the main row's
		// oznTipIndeks.
		ComboBoxFormField oznTipIndeksFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznTipIndeks", "Tip indeksa", "", 26, studentStudijVUPDS.tipIndeks.oznTipIndeks, studentStudijVUPDS.tipIndeks.opisTipIndeks,
				false, true, new WrapperField[]{ studentStudijVUPDS.tipIndeks.oznTipIndeks }, new String[]{ "ASC" }, null, this);
		addFormField(oznTipIndeksFF, studentStudijVUPDS.oznTipIndeks);
		
		simpleLayoutAddSpaces( 3 );
		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
		addFormField(datPravaDoFF, studentStudijVUPDS.datPravaDo);
		// Input is disabled, so this date can't be typed in insert mode.
		datPravaDoFF.setInputEnabled( false );
		
		String[] razlogValues = new String[] {"1","2"};
		String[] razlogDisplayValues = new String[] {"Završio studij", "Ispis sa studija"};
		// Two stored codes with "1" as the default. Input and update are both disabled, so the
		// value is only displayed in those modes.
		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.razlogPrestanakPrava", "Razlog prestanka prava", "", 6, razlogValues, razlogDisplayValues, "1", true, this );
		addFormField(razlogPrestanakPravaFF, studentStudijVUPDS.razlogPrestanakPrava);
		razlogPrestanakPravaFF.setInputEnabled(false);
		razlogPrestanakPravaFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();
		FormField serijskiBrojIndeksaFF = new TextFormField("F.serijskiBrojIndeksa", "Serijski broj indeksa", "", 18, this);
		addFormField(serijskiBrojIndeksaFF, studentStudijVUPDS.serijskiBrojIndeksa);
		serijskiBrojIndeksaFF.setDefaultToolTip("Serijski broj indeksa");	
		
		simpleLayoutAddSpaces( 5 );

		String[] valuesPosStat   = new String[] { "D", "N" };
		String[] displayValuesPosStat = new String[] {
			"koristi",
			"ne koristi"
		};
		// Unlike the other Da/Ne combos, this one passes null as the default. Update and input are
		// then enabled explicitly.
		FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.koristiPosStat", "Poseban status", "", 5, valuesPosStat, displayValuesPosStat, new Icon[] { yesIcon, noIcon }, null,  false, false, this);
		addFormField(koristiPosStatFF, studentStudijVUPDS.koristiPosStat);
		koristiPosStatFF.setUpdateEnabled(true);
		koristiPosStatFF.setInputEnabled(true);
		koristiPosStatFF.setDefaultToolTip("Student koristi pos. status pri upisu na studij");
		
		// The list is sorted by name (nazPosStat) in ascending order rather than by code, while
		// the stored value is the code sifPosStat written to the main row.
		FormField sifPosStatFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifPosStat", "", "", 35, studentStudijVUPDS.studPosStat.posStat.sifPosStat, studentStudijVUPDS.studPosStat.posStat.nazPosStat, false, true, new WrapperField[] { studentStudijVUPDS.studPosStat.posStat.nazPosStat }, new String[] { "ASC" }, null, this);
		addFormField(sifPosStatFF, studentStudijVUPDS.sifPosStat);
		sifPosStatFF.setDefaultToolTip("Posebni status");
		
		simpleLayoutAddNewline();
		FormField ispravaTemeljZaUpisFF = new TextFormField("F.ispravaTemeljZaUpis", "Upis temeljem isprave", "", 42, this);
		addFormField(ispravaTemeljZaUpisFF, studentStudijVUPDS.ispravaTemeljZaUpis);
		ispravaTemeljZaUpisFF.setDefaultToolTip("Upis temeljem isprave");
		
		simpleLayoutAddSpaces( 8 );
		FormField akGodUpisStudNaVrStudijFF = new TextFormField("F.akGodUpisStudNaVrStudij", "Akademska godina prvog upisa na ovu vrstu studija", "", 5, this);
		addFormField(akGodUpisStudNaVrStudijFF, studentStudijVUPDS.akGodUpisStudNaVrStudij);
		akGodUpisStudNaVrStudijFF.setUserDefinedReportLongName("Akademska godina prvog upisa na vrstu studij");
	
		simpleLayoutAddNewline();
		FormField prosjekOcjenaZaStudijFF = new TextFormField("F.prosjekOcjenaZaStudij", "Prosjek ocjena", "", 5, this);
		addFormField(prosjekOcjenaZaStudijFF, studentStudijVUPDS.prosjekOcjenaZaStudij);
		prosjekOcjenaZaStudijFF.setUserDefinedReportLongName("Prosjek ocjena");
		// The average can't be used as a query criterion. The same holds for the weighted average
		// below.
		prosjekOcjenaZaStudijFF.setQueryEnabled( false );
		
		simpleLayoutAddSpaces( -1 );
		FormField tezinskiProsjekOcjenaZaStudijFF = new TextFormField("F.tezinskiProsjekOcjenaZaStudij", "Težinski prosjek ocjena", "", 5, this);
		addFormField(tezinskiProsjekOcjenaZaStudijFF, studentStudijVUPDS.tezinskiProsjekOcjenaZaStudij);
		tezinskiProsjekOcjenaZaStudijFF.setUserDefinedReportLongName("Težinski prosjek ocjena");
		tezinskiProsjekOcjenaZaStudijFF.setQueryEnabled( false );

		
		simpleLayoutAddSpaces( 1 );
		
		// Both balance fields are added in either branch. When prijeEura is true, kn is labelled
		// "Saldo" and eur follows after "/". Otherwise the order and labels are swapped, and the
		// report names stay the same.
		if (prijeEura) {
			FormField saldoUkStudStudijKNFF = new TextFormField("F.saldoUkStudStudijKN", "Saldo", "kn", 6, this);
			addFormField(saldoUkStudStudijKNFF, studentStudijVUPDS.saldoUkStudStudijKN);
			saldoUkStudStudijKNFF.setUserDefinedReportLongName("Saldo (kn)");
			
			simpleLayoutAddSpaces( -1 );
			FormField saldoUkStudStudijEURFF = new TextFormField("F.saldoUkStudStudijEUR", "/", "eur", 6, this);
			addFormField(saldoUkStudStudijEURFF, studentStudijVUPDS.saldoUkStudStudijEUR);
			saldoUkStudStudijEURFF.setUserDefinedReportLongName("Saldo (eur)");
		}
		else {
			FormField saldoUkStudStudijEURFF = new TextFormField("F.saldoUkStudStudijEUR", "Saldo", "eur", 6, this);
			addFormField(saldoUkStudStudijEURFF, studentStudijVUPDS.saldoUkStudStudijEUR);
			saldoUkStudStudijEURFF.setUserDefinedReportLongName("Saldo (eur)");
			
			simpleLayoutAddSpaces( -1 );
			FormField saldoUkStudStudijKNFF = new TextFormField("F.saldoUkStudStudijKN", "/", "kn", 6, this);
			addFormField(saldoUkStudStudijKNFF, studentStudijVUPDS.saldoUkStudStudijKN);
			saldoUkStudStudijKNFF.setUserDefinedReportLongName("Saldo (kn)");
		}

		simpleLayoutAddSpaces( -1 );
		// This field and the one after it form a pair separated by "/". The second is the computed
		// generation, going by its tooltip.
		FormField generacijaIspitPovFF = new TextFormField("F.generacijaIspitPov", "Generacija za ispit pred povj./ izračunata", "", 5, this);
		addFormField(generacijaIspitPovFF, studentStudijVUPDS.generacijaIspitPov);
		generacijaIspitPovFF.setDefaultToolTip("Generacija za ispit pred povjerenstvom");
		generacijaIspitPovFF.setUserDefinedReportLongName("Generacija za ispit pred povj.");		

		simpleLayoutAddSpaces( -1 );
		FormField generacijaIspitPovDefaultFF = new TextFormField("F.generacijaIspitPovDefault", "/", "", 5, this);
		addFormField(generacijaIspitPovDefaultFF, studentStudijVUPDS.generacijaIspitPovDefault);
		generacijaIspitPovDefaultFF.setDefaultToolTip("Izračunata generacija za ispit pred povjerenstvom");
		generacijaIspitPovDefaultFF.setUserDefinedReportLongName("Generacija (izračunata)");	
		
		simpleLayoutAddNewline();
		
		String[] realValuesNacinStudiranja = new String[] { "P", "D" };
		String[] displayValuesNacinStudiranja = new String[] {
			"U punom radnom vremenu",
			"Dijelom radnog vremena"
		};		
		
		// Two stored codes, "P" and "D", with "D" as the default. This field and izvanStudija are
		// the two values afterUpdatePreCommit copies to the second table, so they stay
		// update-enabled.
		FormField nacinStudiranjaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.nacinStudiranja", "Način studiranja", "", 19, realValuesNacinStudiranja, displayValuesNacinStudiranja, "D",  false, this );
		addFormField(nacinStudiranjaFF, studentStudijVUPDS.nacinStudiranja);
		nacinStudiranjaFF.setDefaultToolTip("Način studiranja studenta poslijediplomskog studija na visokom učilištu");
		nacinStudiranjaFF.setInputEnabled(true);
		nacinStudiranjaFF.setUpdateEnabled(true); //updateam i nakon update-a studenta		
		nacinStudiranjaFF.setUserDefinedReportLongName("Način studiranja studenta poslijediplomskog studija");
		
		String[] izvanValues = new String[] { "D", "N" };
		String[] izvanDisplayValues = new String[] { "Da", "Ne" };
		// Stored as "D"/"N" with default "N", shown with the shared yes/no icons. Update stays
		// enabled because afterUpdatePreCommit propagates it.
		FormField izvanStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField( "F.izvanStudija", "Doktorat izvan doktorskog studija", "", 3, izvanValues, izvanDisplayValues, new Icon[] {yesIcon, noIcon}, "N", false, false, this );
		addFormField(izvanStudijaFF, studentStudijVUPDS.izvanStudija);
		izvanStudijaFF.setInputEnabled(true);
		izvanStudijaFF.setUpdateEnabled(true);
		
		simpleLayoutAddSpaces( 13 );	
		FormField godinaPravilnikFF = new TextFormField("F.godinaPravilnik", "Godina pravilnika studiranja", "", 5, this);
		addFormField(godinaPravilnikFF, studentStudijVUPDS.godinaPravilnik);
		godinaPravilnikFF.setUserDefinedReportLongName("Godina pravilnika studiranja");		
		
		simpleLayoutAddNewline();
		// Header for the next block, whose fields are bound to the wrapper's "zadnji"/"zadnja"
		// columns. The label and its graphic line are placed together, so change their positions
		// together.
		JLabel labelaZadnjiUpis = new FormLabel("Zadnji upisni list:");
		addFormLabel(labelaZadnjiUpis, 8, 5, 35, 1);
		labelaZadnjiUpis.setForeground(Color.blue.darker().darker());
		addGraphicLine(8, 2, 2);	
		
		simpleLayoutAddSpaces( 12 );
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "El. strukture studija", "", 42, this);
		addFormField(nazSmjerFF, studentStudijVUPDS.nazSmjer);
		nazSmjerFF.setUserDefinedReportLongName("El. strukture studija na zadnjem upisnom listu");	

		FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Akademska godina", "", 5, this);
		addFormField(zadnjaAkGodinaFF, studentStudijVUPDS.zadnjaAkGodina);
		zadnjaAkGodinaFF.setUserDefinedReportLongName("Akademska godina");
		
		FormField zadnjaNastGodinaFF = new TextFormField("F.zadnjaNastGodina", "Nastavna godina", "", 2, this);
		addFormField(zadnjaNastGodinaFF, studentStudijVUPDS.zadnjaNastGodina);
		zadnjaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina");	
				
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces( 11 );	
		FormField razinaVrstaStudijaZadnjiFF = new TextFormField("F.razinaStudijZadnji", "Razina i vrsta studija", "", 42, this);
		addFormField(razinaVrstaStudijaZadnjiFF, studentStudijVUPDS.razinaVrstaStudijaZadnji);
		razinaVrstaStudijaZadnjiFF.setUserDefinedReportLongName("Razina i vrsta studija (zadnji upis)");
		
		FormField izvedbaStudijZadnjiFF = new TextFormField("F.izvedbaStudijZadnji", "Način izvedbe", "", 8, this);
		addFormField(izvedbaStudijZadnjiFF, studentStudijVUPDS.nacinIzvedbeZadnji);
		izvedbaStudijZadnjiFF.setUserDefinedReportLongName("Način izvedbe studija (zadnji upis)");
				
		//prvi upis		
		simpleLayoutAddNewline();
		// Header for the matching block bound to the "prvi"/"prva" columns. It mirrors the block
		// above so that the two read side by side.
		JLabel labelaPrviUpis = new FormLabel("Prvi upisni list:");
		addFormLabel(labelaPrviUpis, 10, 5, 35, 1);
		labelaPrviUpis.setForeground(Color.blue.darker().darker());
		addGraphicLine(10, 2, 2);	
		
		simpleLayoutAddSpaces( 12 );
		FormField nazSmjerPrviFF = new TextFormField("F.nazSmjerPrvi", "El. strukture studija", "", 42, this);
		addFormField(nazSmjerPrviFF, studentStudijVUPDS.nazSmjerPrvi);
		nazSmjerPrviFF.setUserDefinedReportLongName("El. strukture studija na prvom upisnom listu");	

		FormField prvaAkGodinaFF = new TextFormField("F.prvaAkGodina", "Akademska godina", "", 5, this);
		addFormField(prvaAkGodinaFF, studentStudijVUPDS.prvaAkGodina);
		prvaAkGodinaFF.setUserDefinedReportLongName("Akademska godina prvog upisa");
		
		FormField prvaNastGodinaFF = new TextFormField("F.prvaNastGodina", "Nastavna godina", "", 2, this);
		addFormField(prvaNastGodinaFF, studentStudijVUPDS.prvaNastGodina);
		prvaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina prvog upisa");	
				
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces( 9 );
		
		FormField rbrElUstNastPocFF = new TextFormField("F.rbrElUstNastPoc", "Početni semestar studija", "", 3, this);
		addFormField(rbrElUstNastPocFF, studentStudijVUPDS.rbrElUstNastPoc);
		
		simpleLayoutAddSpaces( -2 );
		// The leading " - " in the label makes this field read as a continuation of the
		// starting-semester field to its left.
		FormField rjesenjeIzdanoTemeljemFF = new TextFormField("F.rjesenjeIzdanoTemeljem", " - temeljem dokumenta", "", 44, this);
		addFormField(rjesenjeIzdanoTemeljemFF, studentStudijVUPDS.rjesenjeIzdanoTemeljem);
		
		simpleLayoutAddNewline();
		
	}
	

	/**
	 * Runs after the form's update and before commit. It builds an UPDATE on the
	 * StudStudijVUPDSWrapper table that sets izvanStudija and nacinStudiranja from the edited row.
	 * The target row is matched on the three columns JMBAG, sifVU and paralelniStudij.
	 */
	@Override
	public boolean afterUpdatePreCommit() {
		
		// This instance is used only to get the table's update name. None of its fields are read.
		StudStudijVUPDSWrapper studStudijVUPDS = new StudStudijVUPDSWrapper();
		
		// Values are spliced in as quoted, formatted text from each wrapper field. If the form had
		// paralelniStudij "N", the WHERE clause ends with that same quoted value.
		String query = "UPDATE " + studStudijVUPDS.getTable().getUpdateName()
			+ " studStudijVUPDS "
			+ " SET izvanStudija = " + studentStudijVUPDS.izvanStudija.getQuotedFormattedForInsert()
			+ ", nacinStudiranja = " + studentStudijVUPDS.nacinStudiranja.getQuotedFormattedForInsert()
			+ " WHERE JMBAG = " + studentStudijVUPDS.JMBAG.getQuotedFormattedForInsert()
			+ " AND sifVU = " + studentStudijVUPDS.sifVU.getQuotedFormattedForInsert()
			+ " AND paralelniStudij = " + studentStudijVUPDS.paralelniStudij.getQuotedFormattedForInsert();
		
		// The affected-row count isn't checked, so an update that matches no row still returns
		// true.
		try {
			DbStatement.executeUpdateAndRelease(query);
		} catch (SQLException ex) {
			// The exception is reported on the form, and false is returned. true is returned only
			// after the statement has run.
			setMessage(ex);
			return false;
		}
		
		return true;
	}
	

	/**
	 * Actions are compared by their exact label text, shortcut included. A label that differs in
	 * any character falls through to the superclass check. Every other action also goes to the
	 * superclass.
	 */
	@Override
	protected boolean isActionPermittedMD( String action )
	{
		//promjena je permitirana, unos, brisanje i dohvat nisu
		if ( action.equals( "Unesi (F8)" ) || action.equals( "Obriši (F3)" ) || action.equals( "Dohvati (F7)" ) )
		{
			return false;
		}
		
		return super.isActionPermittedMD( action );
	}


}
