/*
 * Builds a grid of the exam appeals for the exam group held in the user property SIF_ISPITGRUPA,
 * showing each student's exam data plus, for each kind of teaching, the student's group and
 * teacher. The constructor must run in a fixed order: the wrapper first, then the teaching-kinds
 * cursor and the colour array, then the form fields (which read both), then the temporary table.
 * openMainCursor rebuilds that session table on every open and then selects from it joined with
 * exam, student, subject and term data. Row position i in dbcVrNast decides the suffix i of the
 * per-kind columns in both setDefaultFormFields and openMainCursor, so grid columns and table
 * columns stay aligned.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.StudZaIspitZalbaIzvWrapper;
import isvu.db.wrapper.ispit.StudZaIspitZalbaWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class StudZaIspitZalbaIzvListaForm extends GridForm {

	/**
	 * W accessira tabelu <code>studZaIspitZalbaIzv</code>
	 */
	protected StudZaIspitZalbaIzvWrapper studZaIspitZalbaIzv;

	/**
	 * W sadrzi defaultnu boju tablice
	 */
	protected Color dbg;

	/**
	 * W sluzi za poznavanje broja razlicitih vrsta nastave po predmetima.
	 */
	protected DbCursor dbcVrNast;

	/**
	 * Holds a GridCellRenderer for each coloured per-kind column, filled by createRenderer and
	 * read by getCellRenderer; fields with no entry use the default renderer.
	 */
	private Map renderersForColumns = new HashMap(30);

	/**
	 * Niz pomocnih tekstualnih boja razredjenih po vrstama nastave.
	 */
	String[] boja = new String[15];

	/**
	 * Bound through wfs, so after dbcVrNast.fetchAbsolute(i) it holds the teaching-kind mark of
	 * row i.
	 */
	CharField pOznVrNast = new CharField();

	/**
	 * Receives rbrVrNast of the current cursor row; it is read into but is only used for the
	 * cursor's ordering.
	 */
	SmallintField pRbrVrNast = new SmallintField();

	/**
	 * Polje polja za to da se dohvate vrste nastave od svakog predmeta
	 */
	WrapperField[] wfs = { pOznVrNast, pRbrVrNast };

	/**
	 * setDefaultFormFields loops over dbcVrNast and reads boja, so openVrNast and napuniBoje must
	 * run before it. Fields are added before the temporary table that openMainCursor deletes from
	 * and fills is created.
	 */
	public StudZaIspitZalbaIzvListaForm(FormFrame ff) throws SQLException {

		super(ff);

		setDefaultWrapper();
		openVrNast();
		napuniBoje();
		setDefaultFormFields();
		addToForm();
		initTempTable();
	}

	/**
	 * Instancira wrapper tabele <code>studZaIspitZalbaIzv</code>. Postavlja:
	 * <ul>
	 * <li>orderby - <code>nazPred</code>, <code>kratPred</code>, <code>prezStud</code>, <code>imeStud</code></li>
	 * </ul>
	 */
	public void setDefaultWrapper() {

		// The wrapper is kept in studZaIspitZalbaIzv as well, because later code reaches its
		// nested wrappers and named fields through it.
		setWrapper(studZaIspitZalbaIzv = new StudZaIspitZalbaIzvWrapper());

		studZaIspitZalbaIzv
		.setOrderBy(new WrapperField[] {
				studZaIspitZalbaIzv.ispit.rok.pred.nazPred,
				studZaIspitZalbaIzv.ispit.rok.pred.kratPred,
				studZaIspitZalbaIzv.ispit.studVU.stud.prezStud,
				studZaIspitZalbaIzv.ispit.studVU.stud.imeStud});

		// The order here must match the column order of the final SELECT in openMainCursor: the
		// wrapper's own columns come from studZaIspitZalbaIzvTemp.*, followed by sifVU, nazOrgJed,
		// mbrStudStari, imeStud, prezStud, oznZakljuc, nazPred, kratPred, oznVrstaRok and
		// rbrIzlaz.
		setFetchFields(new Object[] {studZaIspitZalbaIzv,
				studZaIspitZalbaIzv.ispit.sifVU,
				studZaIspitZalbaIzv.ispit.studVU.orgJed.nazOrgJed,
				studZaIspitZalbaIzv.ispit.studVU.mbrStudStari,
				studZaIspitZalbaIzv.ispit.studVU.stud.imeStud, 
				studZaIspitZalbaIzv.ispit.studVU.stud.prezStud,
				studZaIspitZalbaIzv.ispit.rok.oznZakljuc, 
				studZaIspitZalbaIzv.ispit.rok.pred.nazPred, 
				studZaIspitZalbaIzv.ispit.rok.pred.kratPred,
				studZaIspitZalbaIzv.ispit.oznVrstaRok,
				studZaIspitZalbaIzv.ispit.rbrIzlaz});
		
	}
	/**
	 * Adds the fixed columns first, then three columns per teaching kind found in dbcVrNast, each
	 * kind tinted with its own colour.
	 */
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4,this);
		addFormField(sifVUFF, studZaIspitZalbaIzv.ispit.sifVU, false, false);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14,this);
		addFormField(nazVUFF,studZaIspitZalbaIzv.ispit.studVU.orgJed.nazOrgJed, false, false);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7,this);
		addFormField(JMBAGFF,studZaIspitZalbaIzv.JMBAG);
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, studZaIspitZalbaIzv.ispit.studVU.mbrStudStari, false, false);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, studZaIspitZalbaIzv.ispit.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
		addFormField(prezStudFF, studZaIspitZalbaIzv.ispit.studVU.stud.prezStud);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,this);
		addFormField(sifPredFF, studZaIspitZalbaIzv.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15,this);
		addFormField(nazPredFF,studZaIspitZalbaIzv.ispit.rok.pred.nazPred);
		
		FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta","", 9, this);
		addFormField(kratPredFF, studZaIspitZalbaIzv.ispit.rok.pred.kratPred, false, false);
		
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka","", 7, this);
		addFormField(datumRokFF, studZaIspitZalbaIzv.datumRok, false, false);
		
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka","", 2, this);
		addFormField(oznVrstaRokFF, studZaIspitZalbaIzv.ispit.oznVrstaRok, false, false);
		
		// Stored codes N and D are shown as Ne and Da, and N is the default.
		String[] values = {"N", "D"};
		String[] displayValues = {"Ne", "Da"};

		FormField rokOznZakljucFF;
		rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc","Rok zaključan", "", 2, values, displayValues,"N", false, this);							
		addFormField(rokOznZakljucFF, studZaIspitZalbaIzv.ispit.rok.oznZakljuc, false, false);
		
		FormField rbrIzlazFF =new TextFormField("F.rbrIzlaz","Rbr. izlaska na ispit","", 2, this);
		addFormField(rbrIzlazFF, studZaIspitZalbaIzv.ispit.rbrIzlaz,true, false);
				
		FormField daRaspFF = new TextFormField("F.daRasp","Raspoređen","",7, this);
		addFormField(daRaspFF, studZaIspitZalbaIzv.daRasp, false, true);

		FormField oznDjelPismeniFF =new TextFormField("F.oznDjelPismeni","Ozn. djel.-pismeni","", 5, this);
		addFormField(oznDjelPismeniFF, studZaIspitZalbaIzv.oznDjelPismeni);
		
		FormField imeDjelPismeniFF = new TextFormField("F.prezImeOsobaPismeni", "Djelatnik-pismeni", "", 10, this);
		addFormField(imeDjelPismeniFF, studZaIspitZalbaIzv.prezImeOsobaPismeni);

		FormField kratOcjenaZaVUFF =new TextFormField("F.kratOcjenaZaVU","Ocjena-pismeni","", 3, this);
		addFormField(kratOcjenaZaVUFF, studZaIspitZalbaIzv.kratOcjenaZaVU);

		// Only the code D is offered, shown as Da, with an empty default.
		String[] values2 = {"D"};
		String[] displayValues2 = {"Da"};
		
		FormField oznReklamFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklam. uvažena","", 2, values2, displayValues2, "", true, this);
		addFormField(oznReklamFF, studZaIspitZalbaIzv.oznReklam);
		
		FormField zadnjaAkGodSlusaFF = new TextFormField("F.zadnjaAkGodSlusa","Zadnja ak.god. sluša.","", 7, this);
		addFormField(zadnjaAkGodSlusaFF, studZaIspitZalbaIzv.zadnjaAkGodSlusa,false, false);
		
		FormField centarVUIRazStudijFF =new TextFormField("F.centriVUINacinIzvedbe","Centar VU(način izvedbe)","", 10, this);
		addFormField(centarVUIRazStudijFF, studZaIspitZalbaIzv.centriVUINacinIzvedbe,false, false);
		
		FormField smjeroviZadnjaAkGodSlusaFF = new TextFormField("F.smjeroviZadnjaAkGodSlusa","El.strukt.studija (izborna grupa)","", 10, this);
		addFormField(smjeroviZadnjaAkGodSlusaFF,studZaIspitZalbaIzv.smjeroviZadnjaAkGodSlusa,false, false);
		
		// Saves the default background of a plain text field in dbg before any coloured renderers
		// are made.
		dbg = daRaspFF.getFormComponent().getBackground();
		
		try {

			// Row i of the cursor yields columns F.oznGrupa i, F.oznOsoba i and F.prezImeOsoba i,
			// bound to the wrapper fields with the same suffix and coloured with boja[i - 1]. For
			// example, the second teaching kind gets F.oznGrupa2 with colour boja[1]. The loop
			// ends at i = 15, so at most 14 kinds get columns.
			for (int i = 1;i<=dbcVrNast.getRowCount() && i!=15;i++) {
				
				// Loads row i into pOznVrNast, so the labels below start with that kind's mark.
				dbcVrNast.fetchAbsolute(i);
				//dohvati pomocnu boju
				Color c = CalendarDisplayAttributes.getColorFromString(boja[i - 1]);																			
				FormField oznGrupaFF = 
					new TextFormField("F.oznGrupa" + i,pOznVrNast.getFormatted() + "-Grupa", "",6, this);
				addFormField(oznGrupaFF,
						studZaIspitZalbaIzv.getWrapperField("oznGrupa" + i), true,false);
				createRenderer(oznGrupaFF,c);							
				FormField oznOsobaFF =
					new TextFormField("F.oznOsoba" + i, pOznVrNast.getFormatted() +"-Izvođač ","", 5, this);
				addFormField(oznOsobaFF,
						studZaIspitZalbaIzv.getWrapperField("oznOsoba" + i), true,false);
				createRenderer(oznOsobaFF,c);
				FormField prezImeOsobaFF = new TextFormField("F.prezImeOsoba" + i,
						pOznVrNast.getFormatted() +"-Prezime,ime izvođača", "", 25, this);
				addFormField(prezImeOsobaFF,
						studZaIspitZalbaIzv.getWrapperField("prezImeOsoba" + i),true, false);
				createRenderer(prezImeOsobaFF,c);
			}				
			
		} catch (SQLException e) {

			// The error is shown on the form; fields added before the failing fetch stay on the
			// form.
			setMessage(e);

		}
	}
	/**
	 * Kreira (iznova) privremenu tablicu <code>studZaIspitZalbaIzvTemp</code>.
	 */
	private void initTempTable() {

		try {
			
			// If the table does not exist yet, this fails, and the failure is ignored so that
			// creation still runs.
			DbStatement.executeUpdateAndRelease("DROP TABLE studZaIspitZalbaIzvTemp");
			
		} catch (SQLException e1) {
			//exception je ocekivan ako ne postoji privremena, nista ne radi
		}
				
		try {
			
			String str="CREATE TEMP TABLE studZaIspitZalbaIzvTemp ( " +
							"  sifIspitGrupa          INTEGER " +
							", JMBAG                  CHAR(10) " +
							", sifPred                INTEGER " +
							", datumRok               DATE " +							
							", daRasp                 CHAR(1) " +
							", oznDjelPismeni         CHAR(5) " +
							", prezImeOsobaPismeni    CHAR(60) " +
							", kratOcjenaZaVU         CHAR(5) " +
							", oznReklam              CHAR(1) " +							
							", zadnjaAkGodSlusa       SMALLINT " +
							", centriVUInacinIzvedbe  VARCHAR(200) " +
							", smjeroviZadnjaAkGodSlusa VARCHAR(200)";
			// Adds 15 column groups with suffixes 1 to 15, matching the names built as "oznGrupa"
			// + i and similar in setDefaultFormFields and openMainCursor.
			for (int i = 1; i <= 15; i++) {							
				str +=
					" , oznVrNast" + i + " CHAR(3) " +
					", oznGrupa" + i + " CHAR(20) " +
					", oznOsoba" + i + " CHAR(5) " +
					", prezImeOsoba" + i + " CHAR(60)";
			}
			// Asks the database not to log changes to this temporary table.
			str +=") WITH NO LOG";
							
			DbStatement.executeUpdateAndRelease(str);
							
		} catch (SQLException e) {

			setMessage(e);

		}

							
	}

	/**
	 * Otvara kursor<code> dbcVrNast</code>. Dohvaca vrste nastave i poredak, sve poredano po <code>rbrVrNast</code>
	 * @throws SQLException
	 */
	public void openVrNast() throws SQLException {
		
		dbcVrNast = new DbCursor();
		
		StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper=new StudGrupaZaNast2Wrapper();
		
		StudZaIspitZalbaWrapper studZaIspitZalbaWrapper=new StudZaIspitZalbaWrapper();
				
		//svi predmeti i njihov vrste nastave cije ste grupe
		String sel=
				"SELECT DISTINCT studGrupaZaNast.oznVrNast, vrNastVU.rbrVrNast FROM "+	
					studGrupaZaNast2Wrapper.getTableSelectName()+" studGrupaZaNast, "+
					studZaIspitZalbaWrapper.getTableSelectName()+" studZaIspitZalba, "+
					"vrNastVU "+
				"WHERE studGrupaZaNast.JMBAG = studZaIspitZalba.JMBAG "+
					" AND studGrupaZaNast.sifPred = studZaIspitZalba.sifPred "+					
					" AND studGrupaZaNast.sifVU = vrNastVU.sifVU "+
					" AND studGrupaZaNast.oznVrNast = vrNastVU.oznVrNast "+					
					" AND studZaIspitZalba.sifIspitGrupa = "+UserPropertyManager.getUserProperty("SIF_ISPITGRUPA")+
				" ORDER BY vrNastVU.rbrVrNast";
		
		// Opens the cursor with wfs as targets, so later fetches write into pOznVrNast and
		// pRbrVrNast.
		dbcVrNast.openAndRelease(sel, wfs);
		
	}

	/**
	 * Otvara kursor. Pazi kod ubacivanja novih VRST NASTAVE u BAZU
	 * 
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		
		StudZaIspitZalbaWrapper studZaIspitZalbaWrapper=new StudZaIspitZalbaWrapper();
		
		//obrise ispod da bi pobrisao prethodne sadrzaje
		DbStatement.executeUpdateAndRelease("DELETE FROM studZaIspitZalbaIzvTemp");
		
		// Inserts one row per appeal joined to its exam on JMBAG, sifPred and datumRok, limited by
		// the wrapper's predefined QBE condition. Names, the local grade, the last listening year,
		// centres and streams come from database functions and subqueries, and the per-kind
		// columns stay empty for now.
		DbStatement
		.executeUpdateAndRelease("INSERT INTO studZaIspitZalbaIzvTemp (" +
				"   sifIspitGrupa" +
				" , JMBAG" +
				" , sifPred" +
				" , datumRok" +				
				" , daRasp" +
				" , oznDjelPismeni" +
				" , prezImeOsobaPismeni" +
				" , kratOcjenaZaVU" +
				" , oznReklam " +				
				" , zadnjaAkGodSlusa" +
				" , centriVUInacinIzvedbe" +
				" , smjeroviZadnjaAkGodSlusa)" +
		" SELECT studZaIspitZalba.sifIspitGrupa, studZaIspitZalba.JMBAG, studZaIspitZalba.sifPred , studZaIspitZalba.datumRok,"+
			" studZaIspitZalba.daRasp, ispit.oznDjelPismeni, (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub WHERE vosobaPub.oznOsoba = ispit.oznDjelPismeni)"+
			", vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, ispit.sifVU), ispit.oznReklam, "+
				"getZadnjaAkGodSlusa(studZaIspitZalba.JMBAG,studZaIspitZalba.sifPred, studZaIspitZalba.datumRok)," +
		" centriVUINacinIzvedbeUpPred(studZaIspitZalba.JMBAG,(SELECT pred.sifVU FROM pred WHERE sifPred = studZaIspitZalba.sifPred)"+
			", getZadnjaAkGodSlusa(studZaIspitZalba.JMBAG,studZaIspitZalba.sifPred,studZaIspitZalba.datumRok),studZaIspitZalba.sifPred, 2)," +
	  " smjeroviOdslusZadnjaAkGodSlusa((SELECT pred.sifVU FROM pred WHERE sifPred = studZaIspitZalba.sifPred), "+
			"studZaIspitZalba.JMBAG,studZaIspitZalba.sifPred, studZaIspitZalba.datumRok)" +
		" FROM " +studZaIspitZalbaWrapper.getTableSelectName()+" studZaIspitZalba, " +			
					studZaIspitZalbaIzv.ispit.getTableSelectName()+" ispit" +		
		" WHERE "+studZaIspitZalbaIzv.getQBEManager().getPredefinedWherePart()+				
				" AND studZaIspitZalba.JMBAG = ispit.JMBAG" +
				" AND studZaIspitZalba.sifPred = ispit.sifPred" +
				" AND studZaIspitZalba.datumRok = ispit.datumRok");
		
		//za svaku vrstu nastave upisi oznGrupe, oznOsobe, pradaj osobama podatke
		for (int i = 1;i<=dbcVrNast.getRowCount() && i!=15;i++) {
			
			dbcVrNast.fetchAbsolute(i);
																					
			DbStatement
			.executeUpdateAndRelease("UPDATE studZaIspitZalbaIzvTemp SET " +
					"(oznVrNast"+i+", oznGrupa"+i+", oznOsoba"+i+") = " + 
					" (" +
					pOznVrNast.getQuotedFormatted()+", " +
					"studGrupaZaNastRasp"+
					" (studZaIspitZalbaIzvTemp.JMBAG, studZaIspitZalbaIzvTemp.sifPred, "+
					pOznVrNast.getQuotedFormatted()+" ))");
									
			DbStatement
			.executeUpdateAndRelease("UPDATE " +
					"studZaIspitZalbaIzvTemp SET prezImeOsoba"+i+
					" = (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub WHERE vosobaPub.oznOsoba = studZaIspitZalbaIzvTemp.oznOsoba"+i+")");
		}
			
		StudVUOPWrapper studVUOPWrapper=new StudVUOPWrapper();
		
		//nadje mi sve podatke
		dbcursor.openAndRelease("SELECT studZaIspitZalbaIzvTemp.* , ispit.sifVU , vOrgJed.nazOrgJed , studVUOP.mbrStudStari , studOP.imeStud "+
									", studOP.prezStud , rok.oznZakljuc , vpred.nazPred , vpred.kratPred , ispit.oznVrstaRok " +
									", ispit.rbrIzlaz " +
								"FROM studZaIspitZalbaIzvTemp, " +
									 studZaIspitZalbaIzv.ispit.getTableSelectName()+
				        			" ispit, studOP, "+
									studVUOPWrapper.getTableSelectName() + " studVUOP, vPred, vOrgJed, " +
									studZaIspitZalbaIzv.ispit.rok.getTableSelectName()+
								" rok " +
								" WHERE studZaIspitZalbaIzvTemp.JMBAG = ispit.JMBAG" +
									" AND studZaIspitZalbaIzvTemp.sifPred = ispit.sifPred" +
									" AND studZaIspitZalbaIzvTemp.datumRok = ispit.datumRok" +
									" AND ispit.JMBAG = studOP.JMBAG" +
									" AND ispit.sifPred = vpred.sifPred" +
									" AND vpred.sifVU = vOrgJed.sifOrgJed" +
									" AND rok.sifPred = ispit.sifPred" +
									" AND rok.datumRok = ispit.datumRok" +
									" AND rok.oznVrstaRok = ispit.oznVrstaRok" +
									" AND studOP.JMBAG = studVUOP.JMBAG" +
									" AND ispit.sifVU = studVUOP.sifVU",		
								inputWrapperFields);
	}
	
	/**
	 * 
	 * Shema boja razredjena po vrstama nastave.
	 * 
	 */
	public void napuniBoje() {

		boja[0] = "B7C9D3";
		boja[1] = "A9C0CD";
		boja[2] = "9BB7C7";
		boja[3] = "8DAEC1";
		boja[4] = "7FA5BB";
		boja[5] = "6A98B2";

		boja[6] = "C9D4D9";
		boja[7] = "BDCBD1";
		boja[8] = "B1C1C9";

		boja[9] = "B1C1C9";

		boja[10] = "99AFB9";

		boja[11] = "8DA6B1";
		boja[12] = "819CA9";
		boja[13] = "7593A1";
		boja[14] = "B6CEC9";

	}
	/**
	 * Wraps the field's renderer with an unselected background of c and stores it under that
	 * field.
	 */
	private void createRenderer(FormField ff,Color c) {
		GridCellRenderer gcr=new GridCellRenderer(ff);
		gcr.setBackgroundUnselected(c);
		renderersForColumns.put(ff, gcr);
	}
	/**
	 * Vraca privatni renderer ili defaultni.
	 * 
	 * @param ff
	 */
	@Override
	protected TableCellRenderer getCellRenderer(FormField ff) {
		GridCellRenderer gcr=(GridCellRenderer)renderersForColumns.get(ff);
		if(gcr!=null){ 
			return gcr;
		}else return super.getCellRenderer(ff);
	}
}
