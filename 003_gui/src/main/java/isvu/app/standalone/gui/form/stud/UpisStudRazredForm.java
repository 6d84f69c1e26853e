/*
 * Enrolls a candidate as a student at a higher-education institution, starting from a stored
 * admission result of one source ("R" or "M") chosen at construction. The constructor builds a
 * customised StudVURazredWrapper. Its insert writes the chosen enrollment data back into the
 * result row, creates or updates the student, and inserts the StudVU row. Its delete switches to a
 * procedure when replication is on. The form hooks run in a fixed order: beforeInsertCheck,
 * beforeInsert, afterFieldInput for each entry, afterInsertCheck, the wrapper insert,
 * afterInsertPreCommit, then afterInsertPostCommit. Flags such as studPostoji, pretplata and
 * uspjesnoPreuzetiAAIPodaci carry decisions made during field input through to the database
 * writes.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.frame.stud.UpisStudDMFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.PrehranaUtilities;
import isvu.app.standalone.gui.util.PrivremeneLozinkeStyleSheetDialog;
import isvu.db.wrapper.basic.StudDrzavWrapper;
import isvu.db.wrapper.basic.StudPosStatWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.stud.RezultatRazredWrapper;
import isvu.db.wrapper.stud.StudStudijVUWrapper;
import isvu.db.wrapper.stud.StudVURazredWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * One form instance serves a single source, fixed by izvorPodataka. The layout, the query filter,
 * the lookup key and the follow-up frame all branch on that value, so the same class behaves as
 * two screens.
 */
public class UpisStudRazredForm extends FreeForm {

	/**
	 * Taken from the sifVU text component in setDefaultFormFields. tekstFont and labelaFont are
	 * bold variants derived from it, so it is assigned before either of them is built.
	 */
	protected Font defFont;
	protected Font labelaFont;
	protected Font tekstFont;

	protected Color defColor;
	protected Color labelaColor;
	protected Color tekstColor;

	private boolean is_first;
	/**
	 * Set true only in napuniAAIPolja, when statusPreuzimanja is 1 and the existing identity data
	 * are taken over. afterInsertPreCommit calls srediAAIPovezanostiOu only while it is true. Each
	 * napuniAAIPolja run that passes the three Globals checks first resets it to false.
	 */
	private boolean uspjesnoPreuzetiAAIPodaci=false;

    /**
     * Source code, "R" or "M" per the constructor doc. It is concatenated into the wrapper filter
     * and into several procedure calls and SELECTs. It also selects the lookup key: five parts
     * including sifSmjerRazred for R, four parts for M.
     */
    private String izvorPodataka;
	/**
	 * OIB remembered at beforeInsert. afterFieldInput runs the existing-student lookup only when
	 * stud.OIB differs from this value. It is cleared in beforeInsertCheck and after a failed
	 * pre-commit, so the next OIB entry always counts as changed.
	 */
	CharField wOldOIB = new CharField();
	/**
	 * Citizenship returned by PrehranaUtilities.selectVlasnikByOIB. When set, it replaces
	 * oznDrzavlj during field input. It also decides which value afterInsertPreCommit writes over
	 * an 'HR' StudDrzav row.
	 */
	CharField oznDrzavljIzVlasnika = new CharField();
	/**
	 * Institution code returned by the owner lookup. After insert, if it is set and differs from
	 * stud.sifVU, izmjStudStudVU is called with the student's JMBAG and this code.
	 */
	IntegerField sifVUNadlezIzVlasnika = new IntegerField();
	/**
	 * JMBG returned by the owner lookup. It replaces stud.JMBG only when it is non-null and not
	 * blank after trimming, so an empty owner JMBG keeps the value taken from the result.
	 */
	CharField JMBGIzVlasnika = new CharField();
	/** Stara sifra visokog uciliste - za provjeru da li je korisnik 
	 *  u polja za upis studenta unio druge podatke, pa treba ponovo
	 *  dohvatiti podatke o studentu
	 *  */
	IntegerField wOldSifVU = new IntegerField();
	/** Zapamcena vrijednost polja AkGodinaRazred */
	SmallintField wOldAkGodinaRazred = new SmallintField();
	/** Zapamcena vrijednost polja RokRazred */
	SmallintField wOldRbrRokRazred = new SmallintField();
	/** Zapamcena vrijednost polja SifSmjerRazred */
	SmallintField wOldSifSmjerRazred = new SmallintField();
	/** Zapamcena vrijednost polja RbrPrijavaRazred */
	IntegerField wOldRbrPrijavaRazred = new IntegerField();
	/**
	 * Set true at the start of every key reload in afterFieldInput. It turns false only where the
	 * OIB lookup finds no existing student. In insert, false means the student row is created and
	 * oznDrzavlj goes into the result update; true skips both. afterInsertCheck copies sifVU into
	 * stud.sifVU only when it is false.
	 */
	private boolean studPostoji = false;
	/**
	 * Read only in insert. There, true together with studPostoji calls promijeniOIBstud with the
	 * current JMBAG and OIB for a student who already exists.
	 */
	private boolean promijeniOIB = false;
	/**
	 * beforeInsert sets it true for the R source and false otherwise.
	 */
	private boolean promjenaSmjera = true;
	/** StudVURazred wrapper */
	protected StudVURazredWrapper studVURazred;
	private boolean trebaSkolarinu;
	/** Zastavica koja oznacava da je student pronadjen u sredisnjoj bazi prehrane
	 */
	private boolean pretplata = false;
	/** Upisan li je na VU -- logicka varijabla */
	SmallintField upisanNaVU = new  SmallintField();
	/** Da li se odredjuje iznos skolarine u eurima.
	 *  Do odredjene akademske godine iznos skolarine iskazuje se 
	 *  u kunama, tako da u tekstu treba postaviti iznos izrazen u kunama,
	 *  a ispod iznos u eurima.
	 *  Od neke akademske godine iznos skolarine iskazuje se u eurima, 
	 *  tako da u tekstu treba postaviti iznos izrazen u eurima.
	 */
	boolean prijeEura = false;
	/** Konstruktor
    *
    */
   public UpisStudRazredForm(FormFrame frame,String izvorPodataka) {
       // Delegates with a null title. All set-up happens in the three-argument constructor.
       this(frame,izvorPodataka,null);
   }
   /** Konstruktor
    *
    * @param frame ekran kojemu pripada
    * @param izvorPodataka izvor podataka ("R" razredbeni postupak, "M" drzavna matura)
    * @param title naslov
    */
   public UpisStudRazredForm(FormFrame frame,String izvorPodataka,String title) {
       super(frame,title);
       // Stored before setDefaultWrapper, because that method embeds the value in the query
       // filter.
       this.izvorPodataka=izvorPodataka;
       // Copied before the layout is built, because setDefaultFormFields chooses which fee fields
       // to create from it, and postaviIznSkolarina later converts by it.
       prijeEura = Globals.g_prijeEura;
       // setDefaultWrapper creates studVURazred, and setDefaultFormFields binds every field to
       // that object's columns, so the wrapper must exist first.
       setDefaultWrapper();
       setDefaultFormFields();
       addToForm();
      }


   /** Inicijalizacija DefaultWrappera za ovaj ekran */

   public void setDefaultWrapper() {
   		// The attach pattern lists, separated by "|", the related wrappers loaded with each
   		// StudVURazred row. Nested paths bound later, such as rezultatRazred.vrLista or
   		// stud.skola, appear in this list.
   		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
       rwec.setAttachPattern("/studVURazred/orgJed|/studVURazred/orgJed/genOrgJed|/studVURazred/stud|/studVURazred/smjer|/studVURazred/stud/mjesto|/studVURazred/stud/skola|/studVURazred/rezultatRazred|/studVURazred/drzava|/studVURazred/rezultatRazred/temeljFin|/studVURazred/rezultatRazred/vrLista|/studVURazred/rezultatRazred/razDirUpis|/studVURazred/razlprestprava|/studVURazred/smjerUpis|/studVURazred/smjerUpis2|/studVURazred/posStat|/studVURazred/temeljFinUpis|/studVURazred/centarVU");
       // Anonymous subclass that overrides insert and delete. Every other operation keeps the
       // wrapper's inherited behaviour.
       StudVURazredWrapper studVURazred2=new StudVURazredWrapper(rwec) {
		   	 // Replaces a single-row insert with a sequence: update the matching result row,
		   	 // create or fix the student, fill the identity fields, then insert the StudVU row.
		   	 // Columns that may be empty are written as the SQL word NULL; the rest go through
		   	 // getQuotedFormatted.
		   	 public void insert() throws SQLException {
		   			// The result UPDATE runs between calls to setUpisNaVUsRazred with 1 and with
		   			// 0. The 0 call follows the UPDATE and runs only if the UPDATE returns
		   			// normally.
		   			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisNaVUsRazred(1)");
		   			// Writes the enrollment choices back into the result row keyed by sifVU,
		   			// akGodina, rbrRok, sifSmjer and rbrPrijava. Those values are the five razred
		   			// key fields of the current record. The table name comes from a fresh
		   			// RezultatRazredWrapper.
		   			String upit="UPDATE "+(new RezultatRazredWrapper()).getTable().getUpdateName()+" SET "+
									"sifVUSmjerUpis = "+studVURazred.sifVUSmjerUpis.getQuotedFormatted()+
									", sifSmjerUpis = "+studVURazred.sifSmjerUpis.getQuotedFormatted()+
									", sifVUSmjerUpis2 = "+(studVURazred.sifVUSmjerUpis2.isNull()?"NULL":studVURazred.sifVUSmjerUpis2.getQuotedFormatted())+
									", sifSmjerUpis2 = "+(studVURazred.sifSmjerUpis2.isNull()?"NULL":studVURazred.sifSmjerUpis2.getQuotedFormatted())+
									", sifTemeljFinUpis = "+studVURazred.sifTemeljFinUpis.getQuotedFormatted()+
									", sifPosStat = "+(studVURazred.sifPosStat.isNull()?"NULL":studVURazred.sifPosStat.getQuotedFormatted())+
									", koristiPosStat = "+(studVURazred.koristiPosStat.isNull()?"NULL":studVURazred.koristiPosStat.getQuotedFormatted())+
									", oznCentarVU = "+studVURazred.oznCentarVU.getQuotedFormatted()+
									", iznSkolarina = "+(studVURazred.iznSkolarina.isNull()?"NULL":studVURazred.iznSkolarina.getQuotedFormatted())+
									", OIB = "+studVURazred.OIB.getQuotedFormatted();
		   			// oznDrzavlj is written only for a new student. For an existing student it was
		   			// read from getStudIsvuUpisRazred and is left unchanged in the result.
		   			if (studPostoji==false) upit=upit+", oznDrzavlj = "+studVURazred.oznDrzavlj.getQuotedFormatted();
		   			upit=upit+" WHERE sifVU = "+studVURazred.sifVU.getQuotedFormatted()+
								" AND akGodina ="+studVURazred.akGodinaRazred.getQuotedFormatted()+
								" AND rbrRok = "+studVURazred.rbrRokRazred.getQuotedFormatted()+
								" AND sifSmjer = "+studVURazred.sifSmjerRazred.getQuotedFormatted()+
								" AND rbrPrijava = "+studVURazred.rbrPrijavaRazred.getQuotedFormatted();
						DbStatement.executeUpdateAndRelease(upit);
		   			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisNaVUsRazred(0)");
		   		
		   		if (studPostoji==false) {
		   			// A student found by getStudFromCenDb is copied locally by a procedure keyed
		   			// on this row's JMBAG. Otherwise the attached stud wrapper inserts its own row
		   			// from the values shown on the form.
		   			if (pretplata==true) {
		   				upit="EXECUTE PROCEDURE _7studInsLocalCopy("+
										JMBAG.getQuotedFormatted()+");";

		   				DbStatement.executeUpdateAndRelease(upit);
		   			}
		   			else {
		   				/** Ubaciti sada i studenta u lokalnu tablicu */
		   				studVURazred.stud.insert();
		   			}
		   		}
		   		else {
		   			/** Student postoji !*/
						/** Ako je promijenjen dosadasnji broj OIB-a, ispravlja se OIB
							 studenta koji je vec upisan */								 	
		   			if (promijeniOIB) {
		   				// Called only when promijeniOIB is true, so an existing student's OIB is
		   				// changed to the one entered on this form.
		   				upit="EXECUTE PROCEDURE promijeniOIBstud("+
										studVURazred.JMBAG.getQuotedFormatted()+", "+
									 	studVURazred.OIB.getQuotedFormatted()+");";
							DbStatement.executeUpdateAndRelease(upit);
						}					
		   		}
						// Runs before the INSERT below because that statement reads AAIuid,
						// AAIkorisnickaOznaka, emailNaVU, the address fields and virtualIDstatus,
						// all of which napuniAAIPolja sets or clears.
						napuniAAIPolja();
						// eMailStud comes from the candidate e-mail in the result. potpunoUISVU
						// and emailAktivan carry the 'D' and 'N' set in beforeInsert. datUpis
						// defaults to today, but the user can clear it, and it is then written as
						// NULL.
						upit="INSERT INTO "+(new StudVUWrapper()).getTable().getInsertName()+
							" (JMBAG, sifVU, datUpis, eMailStud, potpunoUISVU, emailAktivan, AAIkorisnickaOznaka, AAIuid, emailNaVU, oznDrzava, postozn, ulicaBr, virtualIDstatus) VALUES ("+
								studVURazred.JMBAG.getQuotedFormatted()+", "+
								studVURazred.sifVU.getQuotedFormatted()+", "+
								(studVURazred.datUpis.isNull()?"NULL":studVURazred.datUpis.getQuotedFormatted())+", "+
								(studVURazred.rezultatRazred.eMailKandidat.isNull()?"NULL":studVURazred.rezultatRazred.eMailKandidat.getQuotedFormatted())+", "+
								studVURazred.potpunoUISVU.getQuotedFormatted()+", "+
								studVURazred.emailAktivan.getQuotedFormatted()+", "+
								(studVURazred.AAIkorisnickaOznaka.isNull()?"NULL":studVURazred.AAIkorisnickaOznaka.getQuotedFormatted())+", "+
								(studVURazred.AAIuid.isNull()?"NULL":studVURazred.AAIuid.getQuotedFormatted())+", "+
								(studVURazred.emailNaVU.isNull()?"NULL":studVURazred.emailNaVU.getQuotedFormatted())+", "+
								(studVURazred.oznDrzava.isNull()?"NULL":studVURazred.oznDrzava.getQuotedFormatted())+", "+
								(studVURazred.postOzn.isNull()?"NULL":studVURazred.postOzn.getQuotedFormatted())+", "+
								(studVURazred.ulicaBr.isNull()?"NULL":studVURazred.ulicaBr.getQuotedFormatted())+", "+
								(studVURazred.virtualIDstatus.isNull()?"NULL":studVURazred.virtualIDstatus.getQuotedFormatted())+")";
						DbStatement.executeUpdateAndRelease(upit);
		   }

		   /** Uz replikaciju brise se lokalna kopija, inace standardno brisanje */
		   public int delete() throws SQLException {

					// Reads database.useReplication. When it equals "1", the local copy is deleted
					// by procedure for this JMBAG and sifVU and that statement's result is
					// returned. Any other value uses the inherited delete.
					String useRepl = DbManager.getDatabaseProperty("database.useReplication"); 		   			
				  if (useRepl.equals("1")) {
						String delUpit="EXECUTE PROCEDURE _7studVUDelLocalCopy("+
										JMBAG.getQuotedFormatted()+", "+sifVU.getQuotedFormatted()+");";

						return DbStatement.executeUpdateAndRelease(delUpit);
					}
					else {
		   			return super.delete();
		   		}
		   	}
	   };
     // The outer field and the wrapper set on the form are the same object. insert() and every
     // hook of the form therefore read and write one set of values through studVURazred.
     studVURazred=studVURazred2;
     setWrapper(studVURazred2);
     // Fixed part of every query from this form: only rows whose izvorPodataka equals this
     // instance's source, for example studVURazred.izvorPodataka = 'R'.
     String dodatniUvjet=" studVURazred.izvorPodataka = '"+izvorPodataka+"'";
       // za razredbeni postupak ne ukljucujem kandidate prijavljene na elemente s nacinom izvedbe 'C'
     if (izvorPodataka=="R") {
         dodatniUvjet=dodatniUvjet+" AND NOT EXISTS (SELECT 1 FROM smjer  WHERE "+
              "studVURazred.sifVU = smjer.sifVU AND studVURazred.sifSmjerRazred = smjer.sifSmjer AND "+
              "smjer.nacinIzvedbe = 'C')";
        }

      // Stored on the QBE manager as the predefined WHERE part, so user criteria entered on the
      // form cannot widen the query beyond this source.
      studVURazred.getQBEManager().setPredefinedWherePart(dodatniUvjet);
      // Query results are ordered by the attached student's surname, then by first name.
      wrapper.setOrderBy(new WrapperField[]{studVURazred.stud.prezStud,
                          studVURazred.stud.imeStud});

   }

   /** Inicijalizacija DefaultFormFields objekata za ovaj ekran */

   public void setDefaultFormFields() {
       // Fields are added in visual order. simpleLayoutAddNewline starts a row, and
       // simpleLayoutAddSpaces shifts the next field by the given count. A shared header comes
       // first, then one of two layouts chosen by izvorPodataka, then a common block with
       // food-rights and enrollment dates.
       FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
       addFormField(sifVUFF, studVURazred.sifVU);
       sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
       // Colour and font come from the first created text component, so the bold variants below
       // match the default text-field font.
       defColor = sifVUFF.getFormComponent().getForeground();
       defFont = sifVUFF.getFormComponent().getFont();
       tekstFont = defFont.deriveFont(Font.BOLD);

       FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 32, this);
       addFormField(orgJedNazOrgJedFF, studVURazred.orgJed.nazOrgJed);
       orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");

       FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
       addFormField(orgJedNazGenOrgJedFF, studVURazred.orgJed.genOrgJed.nazOrgJed);
       orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

       FormField izvorPodatakaFF = new TextFormField("F.izvorPodataka", "Izvor podataka", "", 2, this);
       // The source field is bound normally only inside the developer application. Elsewhere it is
       // added with the extra false argument, as the internal institution codes of the enrollment
       // elements are below.
       if(DevApplication.isDevApp()) addFormField(izvorPodatakaFF, studVURazred.izvorPodataka);
         else addFormField(izvorPodatakaFF, studVURazred.izvorPodataka, false);
       simpleLayoutAddNewline();

       // Layout for the R source: application key, applied element, admission scores and list
       // position, then enrollment data with a main and a parallel element, special status,
       // financing, centre and fee.
       if (izvorPodataka=="R") { // razredbeni postupak

	 // The academic year is shown as "akGodinaRazred / akGodinaRazred2". afterFieldInput fills the
	 // second box with the first plus one, so an entered year Y shows as Y / Y+1.
	 FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred", "Akademska godina", "/", 4,this);
	 addFormField(akGodinaRazredFF, studVURazred.akGodinaRazred);

	 simpleLayoutAddSpaces(-1);
	 FormField akGodinaRazred2FF = new TextFormField("F.akGodinaRazred2", "", "", 4,this);
	 addFormField(akGodinaRazred2FF, studVURazred.akGodinaRazred2);

	 simpleLayoutAddSpaces(4);
	 FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred", "Redni broj razredbenog roka", "", 2, this);
	 addFormField(rbrRokRazredFF, studVURazred.rbrRokRazred);

	 simpleLayoutAddSpaces(5);
	 FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred", "Redni broj prijave", "", 6, this);
	 addFormField(rbrPrijavaRazredFF, studVURazred.rbrPrijavaRazred);
	 simpleLayoutAddNewline(1);

	 FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred", "Element strukt. studija", "", 4, this);
	 addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred);
	 sifSmjerRazredFF.setDefaultToolTip("Šifra elementa strukt. studija");

	 FormField kratSmjerFF = new TextFormField("F.kratSmjer", "", "", 5, this);
	 addFormField(kratSmjerFF, studVURazred.smjer.kratSmjer);
	 kratSmjerFF.setDefaultToolTip("Kratica elementa strukt. studija");

	 FormField nazSmjerRazredFF = new TextFormField("F.nazSmjerRazred", "", "", 33, this);
	 addFormField(nazSmjerRazredFF, studVURazred.smjer.nazSmjer);
	 nazSmjerRazredFF.setDefaultToolTip("Naziv elementa strukt. studija");

	 String[] valNacinIzvedbe  	= { "R", "I", "Z", "C" };
    	 String[] dispValNacinIzvedbe  = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
	 FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.
					createComboBoxFormField("F.nacinIzvedbe", "", "", 5,
							valNacinIzvedbe, dispValNacinIzvedbe, "R",false, this);
	 addFormField(nacinIzvedbeFF, studVURazred.smjer.nacinIzvedbe);
	 nacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

	 simpleLayoutAddNewline();

	 simpleLayoutAddSpaces(13);
	 // Stored value "2" displays as Da and "1" as Ne. The combos below default to "1", so parallel
	 // enrollment starts as Ne.
	 String[] val21   = { "2", "1" };
	 String[] dispValDaNe  = { "Da", "Ne" };
	 ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	 ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	 // GUI version 1 gets a plain combo of width 2. Any other version gets the yes and no icons
	 // and width 3. The same choice repeats for the enrollment elements.
	 if(GUIApplicationContext.getGuiVersion()==1) {
		 FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.
						 createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2,val21, dispValDaNe, "1",false, this);
		 addFormField(upisParalelnogESSFF, studVURazred.smjer.upisParalelnogESS);
		 upisParalelnogESSFF.setDefaultToolTip("");
	 }
	 else {
		 FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.
						 createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 3,val21, dispValDaNe, new Icon[]{yesIcon,noIcon},"1",false,false, this);
		 addFormField(upisParalelnogESSFF, studVURazred.smjer.upisParalelnogESS);
		 upisParalelnogESSFF.setDefaultToolTip("");
	 }

	 simpleLayoutAddSpaces(1);
	 // Model "1" follows the teaching programme and "2" enrolls courses by prerequisites. Each
	 // element group defaults to "1".
	 String[] valModel  = { "1", "2" };
	 String[] dispValModel  = {  "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };
	 FormField modelStudijFF = ComboBoxFormFieldFactory. createComboBoxFormField("F.modelStudij", "Model upisa", "", 16,
							valModel, dispValModel, "1",false, this);
	 addFormField(modelStudijFF, studVURazred.smjer.modelStudij);
	 modelStudijFF.setDefaultToolTip("Model upisa");

       simpleLayoutAddNewline(2);

	  // The OIB field is bound to studVURazred.OIB, not stud.OIB. afterFieldInput copies it into
	  // stud.OIB after validating it.
	  FormField studOIBFF = new TextFormField("F.OIB", "OIB", "", 9, this);
	  addFormField(studOIBFF, studVURazred.OIB);

	  FormField studJMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
	  addFormField(studJMBGFF, studVURazred.stud.JMBG);

	  // Display labels and stored codes pair by index, so Muški stores "M" and Ženski stores "Ž".
	  // afterFieldInput may later fill this field from the JMBG.
	  String[] displayValues = { "Muški", "Ženski", };
       	  String[] realValues = { "M", "Ž" };
       	  FormField spolFF = ComboBoxFormFieldFactory.
			createComboBoxFormField("F.spol", "Spol", "", 4,
			realValues, displayValues, "M",false, this);
       	  addFormField(spolFF, studVURazred.stud.spol);

	  FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
       	  addFormField(datRodjFF, studVURazred.stud.datRodj);

	  simpleLayoutAddNewline();

	  FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
       	  addFormField(JMBAGFF, studVURazred.stud.JMBAG);
	  JMBAGFF.setDefaultToolTip("JMBAG");
	  // JMBAG, first name and surname use the bold tekstFont to stand out among the other fields.
	  JMBAGFF.getFormComponent().setFont(tekstFont);

	  simpleLayoutAddSpaces(1);

          FormField studImeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 16, this);
       addFormField(studImeStudFF, studVURazred.stud.imeStud);
          studImeStudFF.setDefaultToolTip("Ime");
          studImeStudFF.getFormComponent().setFont(tekstFont);

	  FormField studPrezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
       addFormField(studPrezStudFF, studVURazred.stud.prezStud);
	  studPrezStudFF.setDefaultToolTip("Prezime");
	  studPrezStudFF.getFormComponent().setFont(tekstFont);

	  simpleLayoutAddNewline();

	  simpleLayoutAddSpaces(28);

	  FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 15, this);
       	  addFormField(imeMajkaFF, studVURazred.stud.imeMajka);

	  FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 15, this);
       	  addFormField(imeOtacFF, studVURazred.stud.imeOtac);



	  simpleLayoutAddNewline();

	  FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 4, this);
       	  addFormField(oznDrzavaRodjFF, studVURazred.stud.oznDrzavaRodj);
    	  oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

	  FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 12, this);
	  addFormField(postBrMjestoFF, studVURazred.stud.postOznRodj);
	  postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

	  FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 36, this);
	  addFormField(nazMjestoFF, studVURazred.stud.mjesto.nazMjesto);
    	  nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

	  simpleLayoutAddNewline();

 	  FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 4, this);
       	  addFormField(oznDrzavljFF, studVURazred.oznDrzavlj);
    	  oznDrzavljFF.setDefaultToolTip("Oznaka države");

  	  FormField nazDrzavljFF = new TextFormField("F.nazDrzava", "", "", 20, this);
       	  addFormField(nazDrzavljFF, studVURazred.drzava.nazDrzava);
    	  nazDrzavljFF.setDefaultToolTip("Naziv države");

  	  FormField telStudFF = new TextFormField("F.telStud", "Tel.", "", 25, this);
       	  addFormField(telStudFF, studVURazred.telStud);
    	  // Telephone is disabled for both input and update, so it only shows the loaded value.
    	  telStudFF.setInputEnabled(false);
	  telStudFF.setUpdateEnabled(false);

	  simpleLayoutAddNewline();

	  FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena srednja škola", "", 4, this);
       	  addFormField(sifSkolaFF, studVURazred.stud.sifSkola);
	  sifSkolaFF.setDefaultToolTip("Šifra škole");

  	  FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 31, this);
       	  addFormField(skolaNazSkolaFF, studVURazred.stud.skola.nazSkola);
	  skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

  	  FormField godZavSkolaFF = new TextFormField("godZavSkola", "Godina završetka škole", "", 4, this);
       	  addFormField(godZavSkolaFF, studVURazred.stud.godZavSkola);

       simpleLayoutAddNewline(2);
       // Blue heading for the admission-result block, framed by two graphic lines on the same row.
       JLabel labela1 = new FormLabel("Rezultat na razredbenom postupku");
       addFormLabel(labela1, 12, 7, 17, 1);
       addGraphicLine(12, 3, 3);
       addGraphicLine(12, 24, 48);
       labela1.setForeground(Color.blue.darker().darker());

       // The score fields below are bound to rezultatRazred, the attached result row, so they show
       // what was stored for the application rather than values for this enrollment.
       FormField bodSreSkFF = new TextFormField("F.bodSreSk", "Bodovi iz srednje škole", "", 7,this);
       addFormField(bodSreSkFF, studVURazred.rezultatRazred.bodSreSk);

       simpleLayoutAddSpaces(6);
       FormField bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi", "", 7, this);
       addFormField(bodDodFF, studVURazred.rezultatRazred.bodDod);

       simpleLayoutAddSpaces(4);
       FormField bodUlUkupFF = new TextFormField("F.bodUlUkup", "Ukupni ulazni bodovi", "", 7, this);
       addFormField(bodUlUkupFF, studVURazred.rezultatRazred.bodUlUkup);

       simpleLayoutAddNewline();

       FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis", "Razlog direktnog upisa", "", 4, this);
       addFormField(sifRazDirUpisFF, studVURazred.rezultatRazred.sifRazDirUpis);
       sifRazDirUpisFF.setDefaultToolTip("Šifra razloga direktnog upisa");

       FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpisR", "", "", 25, this);
       addFormField(opisRazDirUpisFF, studVURazred.rezultatRazred.razDirUpis.opisRazDirUpis);
       opisRazDirUpisFF.setDefaultToolTip("Opis razloga direktnog upisa");

       simpleLayoutAddSpaces(7);
       FormField bodTestUkFF = new TextFormField("F.bodTestUk", "Bodovi na testu", "", 7,this);
       addFormField(bodTestUkFF, studVURazred.rezultatRazred.bodTestUk);

       simpleLayoutAddNewline();
       FormField plasRazredFF = new TextFormField("F.plasRazred", "Ukupni plasman", "", 4, this);
       addFormField(plasRazredFF, studVURazred.rezultatRazred.plasRazred);
       simpleLayoutAddSpaces(21);
       FormField bodUkupFF = new TextFormField("F.bodUkup", "Ukupni bodovi na razredbenom postupku", "", 7, this);
       addFormField(bodUkupFF, studVURazred.rezultatRazred.bodUkup);

       simpleLayoutAddNewline();
       FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Lista", "", 4, this);
       addFormField(sifVrListaFF, studVURazred.rezultatRazred.sifVrLista);
       sifVrListaFF.setDefaultToolTip("Šifra liste");

       FormField nazVrListaFF = new TextFormField("F.nazVrLista", "", "", 25, this);
       addFormField(nazVrListaFF, studVURazred.rezultatRazred.vrLista.nazVrLista);
       nazVrListaFF.setDefaultToolTip("Naziv liste");

       simpleLayoutAddSpaces(10);
       FormField rbrUlistiFF = new TextFormField("F.rbrUlisti", "Plasman na listi", "", 4, this);
       addFormField(rbrUlistiFF, studVURazred.rezultatRazred.rbrUlisti);


       simpleLayoutAddNewline();

       FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja", "", 4, this);
       addFormField(sifTemeljFinFF, studVURazred.rezultatRazred.sifTemeljFin);
       sifTemeljFinFF.setDefaultToolTip("Šifra temelja financiranja");

	 FormField temeljFinOpisTemeljFinFF = new TextFormField("F.temeljFinOpisTemeljFin", "", "", 25, this);
       addFormField(temeljFinOpisTemeljFinFF, studVURazred.rezultatRazred.temeljFin.opisTemeljFin);
       temeljFinOpisTemeljFinFF.setDefaultToolTip("Opis temelja financiranja");


       simpleLayoutAddNewline();
       JLabel labela2 = new FormLabel("Podaci za upis");
       addFormLabel(labela2, 18, 7, 20, 1);
       addGraphicLine(18, 3, 3);
       addGraphicLine(18, 15, 51);
       labela2.setForeground(Color.red.darker().darker());
       // labelaFont is a bold 13-point version of defFont and is used only for the red "Podaci za
       // upis" heading.
       labelaFont = defFont.deriveFont(Font.BOLD, 13);
       labela2.setFont(labelaFont);


	 simpleLayoutAddNewline();

	 // Enrollment elements are bound to studVURazred's own columns. Their names, modes and models
	 // come from the attached smjerUpis and smjerUpis2 wrappers.
	 FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Element strukt. studija", "", 4, this);
	 addFormField(sifSmjerUpisFF, studVURazred.sifSmjerUpis);
	 sifSmjerUpisFF.setDefaultToolTip("Šifra elementa strukt. studija");

	 FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "", 5, this);
	 addFormField(kratSmjerUpisFF, studVURazred.smjerUpis.kratSmjer);
	 kratSmjerUpisFF.setDefaultToolTip("Kratica elementa strukt. studija");

	 FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "", 33, this);
	 addFormField(nazSmjerUpisFF, studVURazred.smjerUpis.nazSmjer);
	 nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");

	 FormField nacinIzvedbeUpisFF = ComboBoxFormFieldFactory.
					createComboBoxFormField("F.nacinIzvedbeUpis", "", "", 5,
							valNacinIzvedbe, dispValNacinIzvedbe, "R",false, this);
	 addFormField(nacinIzvedbeUpisFF, studVURazred.smjerUpis.nacinIzvedbe);
	 nacinIzvedbeUpisFF.setDefaultToolTip("Način izvedbe");

	 // The institution of the enrollment element is bound normally only in the developer
	 // application. postaviSifVUUpis keeps it equal to sifVU.
	 FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis", "", "", 4, this);
	 if(DevApplication.isDevApp()) addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis);
           else addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis, false);
	 simpleLayoutAddNewline();

	 simpleLayoutAddSpaces(13);
	 if(GUIApplicationContext.getGuiVersion()==1) {
		 FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.
							createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 2,val21, dispValDaNe, "1",false, this);
		 addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
	 }
	 else {
		 FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.
						 createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 3,val21, dispValDaNe, new Icon[]{yesIcon,noIcon},"1",false,false, this);
		 addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
	 }
	 simpleLayoutAddSpaces(1);
	 FormField modelStudijUpisFF = ComboBoxFormFieldFactory. createComboBoxFormField("F.modelStudijUpisFF", "Model upisa", "", 16,
							valModel, dispValModel, "1",false, this);
	 addFormField(modelStudijUpisFF, studVURazred.smjerUpis.modelStudij);
	 modelStudijUpisFF.setDefaultToolTip("Model upisa");

	 simpleLayoutAddNewline();

	 FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Paralelni element strukt. studija", "", 4, this);
	 addFormField(sifSmjerUpis2FF, studVURazred.sifSmjerUpis2);
	 sifSmjerUpis2FF.setDefaultToolTip("Šifra paralelnog elementa strukt. studija");

	 FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "", "", 5, this);
	 addFormField(kratSmjerUpis2FF, studVURazred.smjerUpis2.kratSmjer);
	 kratSmjerUpis2FF.setDefaultToolTip("Kratica elementa strukt. studija");

	 FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "", "", 33, this);
	 addFormField(nazSmjerUpis2FF, studVURazred.smjerUpis2.nazSmjer);
	 nazSmjerUpis2FF.setDefaultToolTip("Naziv elementa strukt. studija");

	 FormField nacinIzvedbeUpis2FF = ComboBoxFormFieldFactory.
					createComboBoxFormField("F.nacinIzvedbeUpis2", "", "", 5,
							valNacinIzvedbe, dispValNacinIzvedbe, "R",false, this);
	 addFormField(nacinIzvedbeUpis2FF, studVURazred.smjerUpis2.nacinIzvedbe);
	 nacinIzvedbeUpis2FF.setDefaultToolTip("Način izvedbe");

	 FormField sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2", "", "", 4, this);
	 if(DevApplication.isDevApp()) addFormField(sifVUSmjerUpis2FF, studVURazred.sifVUSmjerUpis2);
           else addFormField(sifVUSmjerUpis2FF, studVURazred.sifVUSmjerUpis2, false);
	 simpleLayoutAddNewline();
	 simpleLayoutAddSpaces(13);

	 if(GUIApplicationContext.getGuiVersion()==1) {
		 FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.
							createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 2,val21, dispValDaNe, "1",false, this);
		 addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
	 }
	 else {
		 FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.
						 createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 3,val21, dispValDaNe, new Icon[]{yesIcon,noIcon},"1",false,false, this);
		 addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
	 }
	 simpleLayoutAddSpaces(1);
	 FormField modelStudijUpis2FF = ComboBoxFormFieldFactory. createComboBoxFormField("F.modelStudijUpis2FF", "Model upisa", "", 16,
							valModel, dispValModel, "1",false, this);
	 addFormField(modelStudijUpis2FF, studVURazred.smjerUpis2.modelStudij);
	 modelStudijUpis2FF.setDefaultToolTip("Model upisa");

	 simpleLayoutAddNewline();

	 FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Poseban status", "", 3, this);
	 addFormField(sifPosStatFF, studVURazred.sifPosStat);
	 sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");

	 FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 37, this);
	 addFormField(posStatNazPosStatFF, studVURazred.posStat.nazPosStat);
    	 posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");

	 // koristiPosStat stores "D" for koristi and "N" for ne koristi. It has no default value and
	 // is created with the true flag, unlike the other combos.
	 String[] valuesPosStat = { "D", "N", };
         String[] displayValuesPosStat = { "koristi", "ne koristi" };
         FormField koristiPosStatFF = ComboBoxFormFieldFactory.
			createComboBoxFormField("F.koristiPosStat", "", "", 8,valuesPosStat, displayValuesPosStat, null,true,  this);
	 addFormField(koristiPosStatFF, studVURazred.koristiPosStat);
	 koristiPosStatFF.setDefaultToolTip("Kod upisa se koristi pos. status");

	 simpleLayoutAddNewline();

       FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Temelj financiranja", "", 3, this);
         addFormField(sifTemeljFinUpisFF, studVURazred.sifTemeljFinUpis);
         sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");

	 FormField temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "", "", 24, this);
       addFormField(temeljFinOpisTemeljFinUpisFF, studVURazred.temeljFinUpis.opisTemeljFin);
       temeljFinOpisTemeljFinUpisFF.setDefaultToolTip("Opis temelja financiranja");

	simpleLayoutAddSpaces(3);

	 FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 3, this);
	 addFormField(oznCentarVUFF, studVURazred.oznCentarVU);
	 oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");

	 FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 12, this);
	 addFormField(nazCentarVUFF, studVURazred.centarVU.nazCentarVU);
	 nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");


	 simpleLayoutAddNewline();
	// Before the euro switch, the fee is entered in kn with its EUR equivalent beside it. After
	// the switch, the fee is followed by the year's currency code and by kn and EUR equivalents in
	// brackets.
	if (prijeEura) {
		 FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Iznos školarine", "kn", 7, this);
		 addFormField(iznSkolarinaFF, studVURazred.iznSkolarina);
		 iznSkolarinaFF.setDefaultToolTip("Iznos školarine (kn)");
		 iznSkolarinaFF.setUserDefinedReportLongName("Iznos školarine (kn)");

		 simpleLayoutAddSpaces(-1);
		 FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR", "/", "eur", 7, this);
	       addFormField(iznSkolarinaEURFF, studVURazred.rezultatRazred.iznSkolarinaEUR);
		 iznSkolarinaEURFF.setDefaultToolTip("Iznos školarine (eur)");
		 iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");
		 simpleLayoutAddSpaces(11);
	 } else {
		 FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Iznos školarine", "", 7, this);
		 addFormField(iznSkolarinaFF, studVURazred.iznSkolarina);
		 iznSkolarinaFF.setDefaultToolTip("Iznos školarine");

		 simpleLayoutAddSpaces(-1);
		 FormField oznValutaAkGodinaFF = new TextFormField("F.oznValutaAkGodina", "", "", 3, this);
		 addFormField(oznValutaAkGodinaFF, studVURazred.rezultatRazred.oznValutaAkGodina);
		 oznValutaAkGodinaFF.setDefaultToolTip("Valuta u kojoj je iskazan iznos");
		 oznValutaAkGodinaFF.setUserDefinedReportLongName("Valuta");

		 simpleLayoutAddSpaces(-1);
		 FormField iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN", "(", "kn", 7, this);
	       addFormField(iznSkolarinaKNFF, studVURazred.rezultatRazred.iznSkolarinaKN);
		 iznSkolarinaKNFF.setDefaultToolTip("Iznos školarine (kn)");
		 iznSkolarinaKNFF.setUserDefinedReportLongName("Iznos školarine (kn)");

		 simpleLayoutAddSpaces(-2);
		 FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR", "/", "eur )", 7, this);
	       addFormField(iznSkolarinaEURFF, studVURazred.rezultatRazred.iznSkolarinaEUR);
		 iznSkolarinaEURFF.setDefaultToolTip("Iznos školarine (eur)");
		 iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");
		 simpleLayoutAddSpaces(-1);
	 }
	 simpleLayoutAddNewline(2);
	 addGraphicLine(26,3,69);
       }
	else {
	String[] valNacinIzvedbe  	= { "R", "I", "Z" };
   	String[] dispValNacinIzvedbe  = { "Redovni", "Izvanredni", "Razlikovni" };
   	String[] val21   = { "2", "1" };
    	String[] dispValDaNe  = { "Da", "Ne" };
   	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
   	ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
   	String[] valModel  = { "1", "2" };
   	String[] dispValModel  = {  "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };

		 FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred", "Akademska godina", "/", 4,this);
       	 addFormField(akGodinaRazredFF, studVURazred.akGodinaRazred);

	 	 simpleLayoutAddSpaces(-1);
		 FormField akGodinaRazred2FF = new TextFormField("F.akGodinaRazred2", "", "", 4,this);
	       addFormField(akGodinaRazred2FF, studVURazred.akGodinaRazred2);

		 simpleLayoutAddSpaces(5);
       	 FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred", "Redni broj roka", "", 2, this);
       	 addFormField(rbrRokRazredFF, studVURazred.rbrRokRazred);

		 simpleLayoutAddSpaces(13);
       	 // The same rbrPrijavaRazred column is labelled "Upisni broj" here. For M it is the fourth
       	 // and last part of the lookup key.
       	 FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred", "Upisni broj", "", 6, this);
       	 addFormField(rbrPrijavaRazredFF, studVURazred.rbrPrijavaRazred);

		 simpleLayoutAddSpaces(-1);
              FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred", "Element strukt. studija", "", 4, this);
             	// The applied element is bound normally only in the developer application. For M
             	// it is filled from the result by afterFieldInput and disabled below.
             	if(DevApplication.isDevApp()) addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred);
                   else addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred, false);

		 simpleLayoutAddNewline(2);

	       FormField studOIBFF = new TextFormField("F.OIB", "OIB", "", 9, this);
	       addFormField(studOIBFF, studVURazred.OIB);

       	 FormField studJMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
       	 addFormField(studJMBGFF, studVURazred.stud.JMBG);

	       String[] displayValues = { "Muški", "Ženski", };
       	 String[] realValues = { "M", "Ž" };
       	 FormField spolFF = ComboBoxFormFieldFactory.
		createComboBoxFormField("F.spol", "Spol", "", 4,
		realValues, displayValues, "M",false, this);
	 	 addFormField(spolFF, studVURazred.stud.spol);

	 	 FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
	 	 addFormField(datRodjFF, studVURazred.stud.datRodj);

	 	 simpleLayoutAddNewline();

	 	 FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
       	 addFormField(JMBAGFF, studVURazred.stud.JMBAG);
	 	 JMBAGFF.setDefaultToolTip("JMBAG");
	 	 JMBAGFF.getFormComponent().setFont(tekstFont);

		 simpleLayoutAddSpaces(1);

       	 FormField studImeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 16, this);
       	 addFormField(studImeStudFF, studVURazred.stud.imeStud);
	       studImeStudFF.setDefaultToolTip("Ime");
	       studImeStudFF.getFormComponent().setFont(tekstFont);

		 FormField studPrezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
       	 addFormField(studPrezStudFF, studVURazred.stud.prezStud);
	 	 studPrezStudFF.setDefaultToolTip("Prezime");
	 	 studPrezStudFF.getFormComponent().setFont(tekstFont);

	 	 simpleLayoutAddNewline();

	 	 simpleLayoutAddSpaces(28);

	 	 FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 15, this);
       	 addFormField(imeMajkaFF, studVURazred.stud.imeMajka);

	 	 FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 15, this);
       	 addFormField(imeOtacFF, studVURazred.stud.imeOtac);



	 	 simpleLayoutAddNewline();

	 	 FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 4, this);
       	 addFormField(oznDrzavaRodjFF, studVURazred.stud.oznDrzavaRodj);
	 	 oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

		 FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 12, this);
		 addFormField(postBrMjestoFF, studVURazred.stud.postOznRodj);
	 	 postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

		 FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 36, this);
		 addFormField(nazMjestoFF, studVURazred.stud.mjesto.nazMjesto);
    	 	 nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

		 simpleLayoutAddNewline();

 	 	 FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 4, this);
       	 addFormField(oznDrzavljFF, studVURazred.oznDrzavlj);
    	 	 oznDrzavljFF.setDefaultToolTip("Oznaka države");

  	 	 FormField nazDrzavljFF = new TextFormField("F.nazDrzava", "", "", 20, this);
       	 addFormField(nazDrzavljFF, studVURazred.drzava.nazDrzava);
    	 	 nazDrzavljFF.setDefaultToolTip("Naziv države");

  	 	 FormField telStudFF = new TextFormField("F.telStud", "Tel.", "", 25, this);
       	 addFormField(telStudFF, studVURazred.telStud);
    	 	 telStudFF.setInputEnabled(false);
	         telStudFF.setUpdateEnabled(false);

	 	 simpleLayoutAddNewline();

	 	 FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena srednja škola", "", 4, this);
       	 addFormField(sifSkolaFF, studVURazred.stud.sifSkola);
	 	 sifSkolaFF.setDefaultToolTip("Šifra škole");

  	 	 FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 31, this);
       	 addFormField(skolaNazSkolaFF, studVURazred.stud.skola.nazSkola);
	 	 skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

  	 	 FormField godZavSkolaFF = new TextFormField("godZavSkola", "Godina završetka škole", "", 4, this);
       	 addFormField(godZavSkolaFF, studVURazred.stud.godZavSkola);

		simpleLayoutAddNewline(2);

	 	JLabel labela2 = new FormLabel("Podaci za upis");
	 	addFormLabel(labela2, 11, 7, 20, 1);
	 	addGraphicLine(11, 3, 3);
	 	addGraphicLine(11, 15, 57);
	 	labela2.setForeground(Color.red.darker().darker());
	 	labelaFont = defFont.deriveFont(Font.BOLD, 13);
	 	labela2.setFont(labelaFont);



	 	simpleLayoutAddNewline();

	 	FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Element strukt. studija", "", 4, this);
	 	addFormField(sifSmjerUpisFF, studVURazred.sifSmjerUpis);
	 	sifSmjerUpisFF.setDefaultToolTip("Šifra elementa strukt. studija");

	 	FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "", 5, this);
	 	addFormField(kratSmjerUpisFF, studVURazred.smjerUpis.kratSmjer);
	 	kratSmjerUpisFF.setDefaultToolTip("Kratica elementa strukt. studija");

	 	FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "", 29, this);
	 	addFormField(nazSmjerUpisFF, studVURazred.smjerUpis.nazSmjer);
	 	nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");

	 	FormField nacinIzvedbeUpisFF = ComboBoxFormFieldFactory.
		createComboBoxFormField("F.nacinIzvedbeUpis", "", "", 4,
						valNacinIzvedbe, dispValNacinIzvedbe, "R",false, this);
	 	addFormField(nacinIzvedbeUpisFF, studVURazred.smjerUpis.nacinIzvedbe);
	 	nacinIzvedbeUpisFF.setDefaultToolTip("Način izvedbe");

	 	FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis", "", "", 4, this);
	 	addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis);
	 	sifVUSmjerUpisFF.setDefaultToolTip("Visoko učilište elementa strukt. studija");
	 	simpleLayoutAddNewline();

	 	simpleLayoutAddSpaces(13);
		if(GUIApplicationContext.getGuiVersion()==1) {
		 FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.
							createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 2,val21, dispValDaNe, "1",false, this);
		 addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
		 upisParalelnogESSUpis.setDefaultToolTip("");
		}
		else {
		 FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.
						 createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 3,val21, dispValDaNe, new Icon[]{yesIcon,noIcon},"1",false,false, this);
		 addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
		 upisParalelnogESSUpis.setDefaultToolTip("");
		}
		simpleLayoutAddSpaces(1);
		FormField modelStudijUpisFF = ComboBoxFormFieldFactory. createComboBoxFormField("F.modelStudijUpisFF", "Model upisa", "", 16,
							valModel, dispValModel, "1",false, this);
		addFormField(modelStudijUpisFF, studVURazred.smjerUpis.modelStudij);
		modelStudijUpisFF.setDefaultToolTip("Model upisa");

	 	simpleLayoutAddNewline();

	 	FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Paralelni element strukt. studija", "", 4, this);
	 	addFormField(sifSmjerUpis2FF, studVURazred.sifSmjerUpis2);
	 	sifSmjerUpis2FF.setDefaultToolTip("Šifra paralelnog elementa strukt. studija");

	 	FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "", "", 5, this);
	 	addFormField(kratSmjerUpis2FF, studVURazred.smjerUpis2.kratSmjer);
	 	kratSmjerUpis2FF.setDefaultToolTip("Kratica elementa strukt. studija");

	 	FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "", "", 29, this);
	 	addFormField(nazSmjerUpis2FF, studVURazred.smjerUpis2.nazSmjer);
	 	nazSmjerUpis2FF.setDefaultToolTip("Naziv elementa strukt. studija");

	 	FormField nacinIzvedbeUpis2FF = ComboBoxFormFieldFactory.
		createComboBoxFormField("F.nacinIzvedbeUpis2", "", "", 4,
						valNacinIzvedbe, dispValNacinIzvedbe, "R",false, this);
	 	addFormField(nacinIzvedbeUpis2FF, studVURazred.smjerUpis2.nacinIzvedbe);
	 	nacinIzvedbeUpis2FF.setDefaultToolTip("Način izvedbe");

	 	FormField sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2", "", "", 4, this);
	 	addFormField(sifVUSmjerUpis2FF, studVURazred.sifVUSmjerUpis2);
	 	sifVUSmjerUpis2FF.setDefaultToolTip("Visoko učilište paralelnog elementa strukt. studija");
	 	simpleLayoutAddNewline();

	 	simpleLayoutAddSpaces(13);
		if(GUIApplicationContext.getGuiVersion()==1) {
		 	FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.
							createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 2,val21, dispValDaNe, "1",false, this);
		 	addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
		 	upisParalelnogESSUpis2.setDefaultToolTip("");
		}
		else {
		 	FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.
						 createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 3,val21, dispValDaNe, new Icon[]{yesIcon,noIcon},"1",false,false, this);
		 	addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
		 	upisParalelnogESSUpis2.setDefaultToolTip("");
		}
		simpleLayoutAddSpaces(1);
		FormField modelStudijUpis2FF = ComboBoxFormFieldFactory. createComboBoxFormField("F.modelStudijUpis2FF", "Model upisa", "", 16,
							valModel, dispValModel, "1",false, this);
		addFormField(modelStudijUpis2FF, studVURazred.smjerUpis2.modelStudij);
		modelStudijUpis2FF.setDefaultToolTip("Model upisa");

	 	simpleLayoutAddNewline();

	 	FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Poseban status", "", 4, this);
	 	addFormField(sifPosStatFF, studVURazred.sifPosStat);
	 	sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");

	 	FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 49, this);
	 	addFormField(posStatNazPosStatFF, studVURazred.posStat.nazPosStat);
    	 	posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");

	 	String[] valuesPosStat = { "D", "N", };
         	String[] displayValuesPosStat = { "koristi", "ne koristi" };
         	FormField koristiPosStatFF = ComboBoxFormFieldFactory.
			createComboBoxFormField("F.koristiPosStat", "", "", 8,valuesPosStat, displayValuesPosStat, null,true,  this);
	 	// Unlike the R layout, koristiPosStat is added with the extra false argument here.
	 	addFormField(koristiPosStatFF, studVURazred.koristiPosStat,false);
	 	koristiPosStatFF.setDefaultToolTip("Kod upisa se koristi pos. status");

		 simpleLayoutAddNewline();

	 	FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Temelj financiranja", "", 4, this);
	 	addFormField(sifTemeljFinUpisFF, studVURazred.sifTemeljFinUpis);
	 	sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");

	 	FormField temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "", "", 20, this);
	 	addFormField(temeljFinOpisTemeljFinUpisFF, studVURazred.temeljFinUpis.opisTemeljFin);
	 	temeljFinOpisTemeljFinUpisFF.setDefaultToolTip("Opis temelja financiranja");

	 	FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Iznos školarine", "", 7, this);
	       // The entered fee iznSkolarina is added with the false argument. The kn and EUR amounts
	       // from the result are shown in the order chosen by prijeEura.
	       addFormField(iznSkolarinaFF, studVURazred.iznSkolarina,false);
	       if (prijeEura) {
		       FormField iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN", "Iznos školarine", "kn", 6, this);
			 addFormField(iznSkolarinaKNFF, studVURazred.rezultatRazred.iznSkolarinaKN);
			 iznSkolarinaKNFF.setDefaultToolTip("Iznos školarine (kn)");
			 iznSkolarinaKNFF.setUserDefinedReportLongName("Iznos školarine (kn)");

			 simpleLayoutAddSpaces(-1);
			 FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR", "/", "eur", 6, this);
		       addFormField(iznSkolarinaEURFF, studVURazred.rezultatRazred.iznSkolarinaEUR);
			 iznSkolarinaEURFF.setDefaultToolTip("Iznos školarinea (eur)");
		 	iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");
	       } else {
		 	FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR", "Iznos školarine", "eur", 6, this);
			addFormField(iznSkolarinaEURFF, studVURazred.rezultatRazred.iznSkolarinaEUR);
			iznSkolarinaEURFF.setDefaultToolTip("Iznos školarinea (eur)");
			iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");

			simpleLayoutAddSpaces(-1);
			FormField iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN", "/", "kn", 6, this);
		      addFormField(iznSkolarinaKNFF, studVURazred.rezultatRazred.iznSkolarinaKN);
			iznSkolarinaKNFF.setDefaultToolTip("Iznos školarine (kn)");
			iznSkolarinaKNFF.setUserDefinedReportLongName("Iznos školarine (kn)");
	       }

	 	simpleLayoutAddNewline();
	 	simpleLayoutAddSpaces(46);

	 	FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 4, this);
	 	addFormField(oznCentarVUFF, studVURazred.oznCentarVU);
	 	oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");

	 	FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 14, this);
	 	addFormField(nazCentarVUFF, studVURazred.centarVU.nazCentarVU);
	 	nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");

		 simpleLayoutAddNewline(2);
		 addGraphicLine(19,3,69);


		 // For M these codes come from the result row during afterFieldInput, so input is disabled
		 // while their bindings stay in place.
		 izvorPodatakaFF.setInputEnabled(false);
		 sifSmjerRazredFF.setInputEnabled(false);

		 sifVUSmjerUpisFF.setInputEnabled(false);
		 sifVUSmjerUpis2FF.setInputEnabled(false);
		 sifPosStatFF.setInputEnabled(false);

		 sifTemeljFinUpisFF.setInputEnabled(false);

		 iznSkolarinaFF.setInputEnabled(false);
		 oznCentarVUFF.setInputEnabled(false);
		 oznDrzavljFF.setInputEnabled(false);

       }

       // Common tail for both sources. sifNivoaPrava is added with an explicit true, and
       // afterInsertCheck sets it to 0 when left empty.
       FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);
       addFormField(sifNivoaPravaFF, studVURazred.stud.sifNivoaPrava,true);
       sifNivoaPravaFF.setDefaultToolTip("Šifra");

       FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Datum prava na prehranu od", "", 7, this);
       // The displayed rights dates are bound to datPravaOdUmjetni and datPravaDoUmjetni. The
       // owner lookup and afterInsertCheck work on datPravaOd and datPravaDo instead.
       addFormField(datPravaOdFF, studVURazred.stud.datPravaOdUmjetni);

       simpleLayoutAddSpaces(-1);
       FormField datPravaDoFF= new TextFormField("F.datPravaDo", "do", "", 7, this);
       addFormField(datPravaDoFF, studVURazred.stud.datPravaDoUmjetni);

       simpleLayoutAddSpaces(2);
       FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa", "", 7, this);
       addFormField(datUpisFF, studVURazred.datUpis);

       simpleLayoutAddNewline();

       simpleLayoutAddSpaces(46);
       // First enrollment date of the year is only displayed. It is disabled for both input and
       // update.
       FormField datUpisGodinaFF = new TextFormField("F.datUpisGodina", "Datum prvog upisa godine na VU", "", 7, this);
       addFormField(datUpisGodinaFF, studVURazred.datUpisGodina);
       datUpisGodinaFF.setInputEnabled(false);
       datUpisGodinaFF.setUpdateEnabled(false);

   }

   /** Provjeri da li je korisniku u trenutnim ovlastima dozvoljeno <CODE>akcija</CODE>
    *  Izmjena na ovom ekranu nije dozvoljena, ostalo provjerava roditeljski objekt.
    *
    * @param action akcija iz skupa standardnih akcija
    * @return true ako je prihvatljiva, inace false
    */
   protected boolean isActionPermittedRoot(String action) {

       // Updates are refused by matching the exact action label 'Izmijeni (F9)'. Every other
       // action, including insert and delete, is decided by the parent class.
       if (action.equals("Izmijeni (F9)"))
           return false;
       return super.isActionPermittedRoot(action);
   }
   
   
   /**
    * Asks getLastRokRazredZaUpis for the latest year and period of the home institution and this
    * source. It fills year, year+1 and period only where the record has none, so values the user
    * typed are kept. On an SQL error it shows the message and changes nothing.
    */
   private void getLastRokRazred() {
	  	// kao default postavi akademsku godinu i rok zadnjeg roka za upis
		IntegerField pAkGodina=new IntegerField(); 
		IntegerField pRbrRok=new IntegerField(); 
						
	   	try {
				// The procedure's two output columns are read in order into pAkGodina and pRbrRok.
				// The source value is quoted inline.
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getLastRokRazredZaUpis("+Globals.temUstanova.sifOrgJed.getValue()+",'"+izvorPodataka+"')",new WrapperField[]{pAkGodina, pRbrRok});
     	} catch (SQLException e) {
      	setMessage(e);
        	return;
		} 
		if (studVURazred.akGodinaRazred.isNull()) {
			setValue(getFormField("F.akGodinaRazred"),pAkGodina.getIntValue());
			// The second year box gets the returned year plus one, so a returned year Y shows as Y
			// / Y+1.
			setValue(getFormField("F.akGodinaRazred2"),pAkGodina.getIntValue()+1);
		}
		if (studVURazred.rbrRokRazred.isNull())
			setValue(getFormField("F.rbrRokRazred"),pRbrRok.getIntValue());
  } 
  
   
   /**
    * Prije upita postavlja defaultne vrijednosti visokog ucilista i roka
    */
   public void beforeQuery() {
       // Query mode starts with the home institution code and names from Globals.temUstanova, plus
       // the latest year and period, as pre-entered criteria.
       setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
       setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
       setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
       getLastRokRazred();
       wrapperToForm();
      // Focus goes to JMBAG, the usual search field.
      moveFocus(getFormField("F.JMBAG"));

   }
    
   /**
    * Same as getLastRokRazred, but it uses getLastRokSmjerRazred and also returns the element of
    * that period, which is applied only when the record has no element and the procedure returned
    * one.
    */
   private void getLastRokSmjerRazred() {
	  	// kao default postavi akademsku godinu, rok i element zadnjeg roka
		IntegerField pAkGodina=new IntegerField(); 
		IntegerField pRbrRok=new IntegerField(); 
		IntegerField pSifSmjer=new IntegerField();
						
	   	try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getLastRokSmjerRazred("+Globals.temUstanova.sifOrgJed.getValue()+",'"+izvorPodataka+"')",new WrapperField[]{pAkGodina, pRbrRok, pSifSmjer});
     	} catch (SQLException e) {
      	setMessage(e);
        	return;
		} 
		if (studVURazred.akGodinaRazred.isNull()) {
			setValue(getFormField("F.akGodinaRazred"),pAkGodina.getIntValue());
			setValue(getFormField("F.akGodinaRazred2"),pAkGodina.getIntValue()+1);
		}
		if (studVURazred.rbrRokRazred.isNull())
			setValue(getFormField("F.rbrRokRazred"),pRbrRok.getIntValue());
		// The element is written straight into the wrapper field, not through setValue.
		// beforeInsert therefore runs checkRefInt and wrapperToForm after this call so that it is
		// validated and displayed.
		if (studVURazred.sifSmjerRazred.isNull() && !pSifSmjer.isNull())
         	 studVURazred.sifSmjerRazred.setValue(pSifSmjer.getIntValue());
  } 

   /** Prije unosa provjerava je li upis dozvoljen i brise zapamcene vrijednosti */
	protected boolean beforeInsertCheck() {
		/** Vidi da li je program podesen da se dopusti upis studenata s drzavne mature */
		if(izvorPodataka=="M") {
			// For M, enrollment is allowed only when the property rezultatiDM.upisNaVU is exactly
			// "1" after trimming. A blank or any other value shows an error and stops the insert
			// before any defaults are set.
			CharField upisNaVU = new CharField();
			try {
				String sel="EXECUTE PROCEDURE _getProperty('rezultatiDM.upisNaVU')";
				DbStatement.executeSelectIntoAndRelease(sel,new WrapperField[]{upisNaVU});
			} catch(SQLException e) {
				setMessage(e);
				return false;
			}
			if(upisNaVU.getString().trim().length()==0 ||
				!upisNaVU.getString().trim().equals("1")) {
				MessageDialog.error(this,"Upis studenata s državne mature u ovom trenutku nije dozvoljen! \n");
				return false;
			}
		}
	// Clearing the remembered key and OIB means that values loaded by a previous record cannot
	// match. beforeInsert then copies in the freshly defaulted values.
	wOldOIB.setNull();
	wOldSifVU.setNull();
	wOldAkGodinaRazred.setNull();
	wOldRbrRokRazred.setNull();
	wOldSifSmjerRazred.setNull();
	wOldRbrPrijavaRazred.setNull();
    return true;
  }

   /**  Postavlja defaultne vrijednosti za unos novog zapisa.
    *
    */
   public void beforeInsert() {
		// Reference checks under orgJed are off while the defaults are written and back on at the
		// end. Those for stud, and for rezultatRazred with source M, are turned off here and not
		// re-enabled in this method.
		disableCheckAreaNode("/studVURazred/orgJed");

		studVURazred.izvorPodataka.setString(izvorPodataka);

		disableCheckAreaNode("/studVURazred/stud");
		if  (izvorPodataka=="M")       // stud upisuje rezultate drzavne mature
			disableCheckAreaNode("/studVURazred/rezultatRazred");

		// postavi defaultne vrijednosti, ali bez provjere
     	studVURazred.emailAktivan.setValue("N");
    	studVURazred.potpunoUISVU.setValue("D");
     	// datUpis defaults to today. It is written to StudVU by insert and used as the start date
     	// of a special status.
     	studVURazred.datUpis.setValue(DateField.getToday());
		// The element is emptied so that getLastRokSmjerRazred may fill it with the element of the
		// latest period.
		studVURazred.sifSmjerRazred.setNull();

     	setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
       	setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
       	setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
     	getLastRokSmjerRazred();
     	try {
       		// A failed reference check on the defaulted element is only reported. The insert still
       		// continues.
       		wrapper.checkRefInt(studVURazred.sifSmjerRazred);
     	} catch (SQLException e) {
       		setMessage(e);
     	}

	// The wOld* copies now hold the defaulted key with rbrPrijavaRazred still empty. The result is
	// therefore loaded only once the user completes the key with a value that differs from these
	// copies.
	wOldOIB.setValue(studVURazred.stud.OIB.getValue());
	wOldSifVU.setValue(studVURazred.sifVU.getValue());
	wOldAkGodinaRazred.setValue(studVURazred.akGodinaRazred.getValue());
	wOldRbrRokRazred.setValue(studVURazred.rbrRokRazred.getValue());
	wOldSifSmjerRazred.setValue(studVURazred.sifSmjerRazred.getValue());
	wOldRbrPrijavaRazred.setValue(studVURazred.rbrPrijavaRazred.getValue());


	wrapperToForm();
	// Citizenship and OIB start unfocusable. For a new student they are made focusable again when
	// data come from the result, with citizenship only for the R source.
	setFocusEnabled("F.oznDrzavlj",false);	
	setFocusEnabled("F.OIB",false);	

    // Focus goes to the application number, the one key part never defaulted.
    moveFocus(getFormField("F.rbrPrijavaRazred"));

  		// For R, the enrollment institutions are aligned with sifVU straight away through
  		// postaviSifVUUpis.
  		if  (izvorPodataka=="R") {
			promjenaSmjera = true;
  			postaviSifVUUpis();
  		} else promjenaSmjera = false;
  	  		
 		enableCheckAreaNode("/studVURazred/orgJed");
	}
   /** Brise podatke o studentu i podatke za upis dohvacene iz rezultata
	*/

	public void ocistiPoljaStud() {
		/** Kod prve pojave podataka postaviti polja prazna */
		studVURazred.stud.clearWrapperFields();
		studVURazred.rezultatRazred.clearWrapperFields();
		studVURazred.sifVUSmjerUpis.setNull();
  		studVURazred.sifSmjerUpis2.setNull();
		studVURazred.sifVUSmjerUpis.setNull();
  		studVURazred.sifSmjerUpis2.setNull();
  		studVURazred.sifPosStat.setNull();
  		studVURazred.koristiPosStat.setNull();
  		studVURazred.iznSkolarina.setNull();
  		studVURazred.sifTemeljFinUpis.setNull();
  		studVURazred.oznCentarVU.setNull();
		studVURazred.OIB.setNull();
		sifVUNadlezIzVlasnika.setNull();
		oznDrzavljIzVlasnika.setNull();
		JMBGIzVlasnika.setNull();
  		studVURazred.centarVU.clearWrapperFields();
  		studVURazred.rezultatRazred.temeljFin.clearWrapperFields();
		// Derived fee amounts are cleared through their form fields. F.iznSkolarinaKN is cleared
		// only after the euro switch, and in the R layout with prijeEura no such field is created.
		setNullValue(getFormField("F.iznSkolarinaEUR"));
		if (!prijeEura)
			setNullValue(getFormField("F.iznSkolarinaKN"));
	}

	
	/** Prije unošenja vrijednosti u polje, poziva se ova funkcija.
   */
   public void beforeFieldInput() {
     // Before either enrollment element is edited, postaviSifVUUpis recomputes the matching
     // institution codes from the current values.
     if ((isFocusedField("F.sifSmjerUpis")) || (isFocusedField("F.sifSmjerUpis2"))) {
       postaviSifVUUpis();
    }

   }

   /** Poslije unosa vrijednosti u polje, poziva se ova funkcija.
   * Cilj ovog dogadjaja je od strane programa popuniti polje sa pripadnim podacima,
   * odnosno provjeriti da li je korisnik dobro posao
   */
   public void afterFieldInput() {
    // Entering a year fills the second box with that year plus one. Clearing it leaves the wrapper
    // field null.
    if (isFocusedField("F.akGodinaRazred")) {
       if (!studVURazred.akGodinaRazred.isNull())
         setValue(getFormField("F.akGodinaRazred2"), studVURazred.akGodinaRazred.getIntValue()+1);
       else studVURazred.akGodinaRazred.setNull();
    }
	if (isFocusedField("F.sifVU")) {
       }
   // For R, once the application number is entered with the element still empty and the other four
   // key parts set, the element is copied from rezultatRazred. This happens only when exactly one
   // result row matches. With two or more matching rows the user must choose the element.
   if (isFocusedField("F.rbrPrijavaRazred")) 
     if((izvorPodataka=="R") && getFormField("F.sifSmjerRazred").getWrapperField().isNull() &&
			!getFormField("F.sifVU").getWrapperField().isNull() &&
		!getFormField("F.akGodinaRazred").getWrapperField().isNull() &&
		!getFormField("F.rbrRokRazred").getWrapperField().isNull() &&
		!getFormField("F.rbrPrijavaRazred").getWrapperField().isNull()) {
		SmallintField cnt = new SmallintField();

		String upit="SELECT COUNT(*) FROM rezultatRazred WHERE sifVU = "+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
		" AND rbrPrijava = "+getFormField("F.rbrPrijavaRazred").getWrapperField().getQuotedFormatted()+
		" AND akGodina = "+getFormField("F.akGodinaRazred").getWrapperField().getQuotedFormatted()+
		" AND rbrRok = "+getFormField("F.rbrRokRazred").getWrapperField().getQuotedFormatted()+
		" AND izvorPodataka = '"+izvorPodataka+"'";

		String upit2="SELECT sifSmjer FROM rezultatRazred WHERE sifVU = "+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
		" AND rbrPrijava = "+getFormField("F.rbrPrijavaRazred").getWrapperField().getQuotedFormatted()+
		" AND akGodina = "+getFormField("F.akGodinaRazred").getWrapperField().getQuotedFormatted()+
		" AND rbrRok = "+getFormField("F.rbrRokRazred").getWrapperField().getQuotedFormatted()+
		" AND izvorPodataka = '"+izvorPodataka+"'";

		try {
        		DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{cnt});
			// An SQL error in either select is caught without a message, and the element stays
			// empty.
			if(cnt.getIntValue()==1) DbStatement.executeSelectIntoAndRelease(upit2,new WrapperField[]{getFormField("F.sifSmjerRazred").getWrapperField()});
			} catch(SQLException e) {}
          }
   // For M the element is not entered by the user, so it is fetched after any field input once all
   // four key parts are set, and shown at once.
   if(izvorPodataka=="M") 
		if((!studVURazred.sifVU.isNull()) && 
			(!studVURazred.akGodinaRazred.isNull()) &&
			(!studVURazred.rbrRokRazred.isNull()) &&
			(!studVURazred.rbrPrijavaRazred.isNull())
			) {

			String upit2="SELECT sifSmjer FROM rezultatRazred WHERE sifVU = "+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
			" AND rbrPrijava = "+getFormField("F.rbrPrijavaRazred").getWrapperField().getQuotedFormatted()+
			" AND akGodina = "+getFormField("F.akGodinaRazred").getWrapperField().getQuotedFormatted()+
			" AND rbrRok = "+getFormField("F.rbrRokRazred").getWrapperField().getQuotedFormatted()+
			" AND izvorPodataka = '"+izvorPodataka+"'";
		
			try {
				DbStatement.executeSelectIntoAndRelease(upit2,new WrapperField[]{getFormField("F.sifSmjerRazred").getWrapperField()});

				wrapperToForm();
			} catch(SQLException e) {}
		}
	/** Provjeri ispravnost unesenog OIB-a */
   if (isFocusedField("F.OIB")) 
		if (!studVURazred.OIB.isNull()) {
        	if (!OIBUtilities.isOIBValid(studVURazred.OIB.getString())) {
         		setMessage("Neprihvatljiv OIB !", Message.ALERT);
         		moveFocus(getFocusedField());
        	}
        		if (!OIBUtilities.isKzOIBValid(studVURazred.OIB.getString())) {
         		setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
         		moveFocus(getFocusedField());
        	}
			studVURazred.stud.OIB.setValue(studVURazred.OIB.getValue());

	 	}

   // Data are reloaded only when focus is on a key field, all key parts are set (five for R, four
   // for M), and at least one part differs from its wOld* copy. Re-entering the same application
   // number therefore leaves the loaded data unchanged.
   if ((isFocusedField("F.sifVU")) ||
		(isFocusedField("F.akGodinaRazred")) ||
		(isFocusedField("F.rbrRokRazred")) ||
		(isFocusedField("F.sifSmjerRazred")) ||
		(isFocusedField("F.rbrPrijavaRazred"))) {

		if(((izvorPodataka=="R") && (!studVURazred.sifVU.isNull()) &&
			(!studVURazred.akGodinaRazred.isNull()) &&
			(!studVURazred.rbrRokRazred.isNull()) &&
			(!studVURazred.sifSmjerRazred.isNull()) &&
			(!studVURazred.rbrPrijavaRazred.isNull()) ) &&

				(!studVURazred.sifVU.getValue().equals(wOldSifVU.getValue()) ||
				!studVURazred.akGodinaRazred.getValue().equals(wOldAkGodinaRazred.getValue()) ||
				!studVURazred.rbrRokRazred.getValue().equals(wOldRbrRokRazred.getValue()) ||
				!studVURazred.sifSmjerRazred.getValue().equals(wOldSifSmjerRazred.getValue()) ||
				!studVURazred.rbrPrijavaRazred.getValue().equals(wOldRbrPrijavaRazred.getValue())) 
		 	   ||
		 		(
				(izvorPodataka=="M") &&
				(!studVURazred.sifVU.isNull()) &&
				(!studVURazred.akGodinaRazred.isNull()) &&
				(!studVURazred.rbrRokRazred.isNull()) &&
				(!studVURazred.rbrPrijavaRazred.isNull()) &&

				(!studVURazred.sifVU.getValue().equals(wOldSifVU.getValue()) ||
				!studVURazred.akGodinaRazred.getValue().equals(wOldAkGodinaRazred.getValue()) ||
				!studVURazred.rbrRokRazred.getValue().equals(wOldRbrRokRazred.getValue()) ||
				!studVURazred.rbrPrijavaRazred.getValue().equals(wOldRbrPrijavaRazred.getValue())) 
				)
			) 
		{
            		// Set true before the lookup. It turns false only where the OIB lookup finds
            		// no student, so a reload with an empty or unchanged OIB keeps it true.
            		studPostoji = true;
	 		ocistiPoljaStud();
	  		try {
				if(izvorPodataka=="M") {
					WrapperField[] wf_cnt = new WrapperField[1];
			        wf_cnt[0] = new IntegerField();
			        String stmt="SELECT sifSmjer FROM rezultatRazred WHERE rezultatRazred.sifVU = "+studVURazred.sifVU.getQuotedFormatted()+" AND rezultatRazred.akGodina = "+studVURazred.akGodinaRazred.getQuotedFormatted()+" AND rezultatRazred.rbrRok = "+studVURazred.rbrRokRazred.getQuotedFormatted()+" AND rezultatRazred.rbrPrijava = "+studVURazred.rbrPrijavaRazred.getQuotedFormatted() +" AND rezultatRazred.izvorPodataka = 'M'";
					// For M the four-part key is used to read the element into sifSmjerRazred,
					// which completes the key needed by the reference check below.
					DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{studVURazred.sifSmjerRazred});
				}
				// If rezultatRazred.sifSmjer is empty after this check, no result matched. The
				// full key is then shown in an alert, and the rest of the loading still runs.
				wrapper.checkRefInt(studVURazred.sifSmjerRazred);
				if(studVURazred.rezultatRazred.sifSmjer.isNull()) {
					if (izvorPodataka=="R") setMessage("Ne postoji prijava s navedenim vrijednostima u poljima:"+
						"\n\n Visoko učilište : "+studVURazred.sifVU.getQuotedFormatted()+
						"\n Akademska godina : "+studVURazred.akGodinaRazred.getQuotedFormatted()+
						"\n Redni broj razredbenog roka : "+studVURazred.rbrRokRazred.getQuotedFormatted()+
						"\n Element strukture studija : "+studVURazred.sifSmjerRazred.getQuotedFormatted()+
						"\n Redni broj prijave : "+studVURazred.rbrPrijavaRazred.getQuotedFormatted()
							, Message.ALERT);
					else setMessage("Ne postoji rezultat državne mature s navedenim vrijednostima u poljima:"+
                                                "\n\n Visoko učilište : "+studVURazred.sifVU.getQuotedFormatted()+
                                                "\n Akademska godina : "+studVURazred.akGodinaRazred.getQuotedFormatted()+
                                                "\n Redni broj roka : "+studVURazred.rbrRokRazred.getQuotedFormatted()+
                                                "\n Upisni broj : "+studVURazred.rbrPrijavaRazred.getQuotedFormatted()
                                                        , Message.ALERT);
					moveFocus(getFocusedField());
				}
		WrapperField[] wf_cnt = new WrapperField[1];
                wf_cnt[0] = new IntegerField();
                // Counts study rows already created from this exact application. A count above
                // zero is reported as an existing enrollment, but loading continues.
                String stmt = "SELECT COUNT(*) FROM studStudijVU " +
                              " WHERE studStudijVU.sifVU = "+studVURazred.sifVU.getQuotedFormatted()+
		" AND studStudijVU.akGodinaRazred = "+studVURazred.akGodinaRazred.getQuotedFormatted()+" AND studStudijVU.rbrRokRazred = "+
		studVURazred.rbrRokRazred.getQuotedFormatted()+" AND studStudijVU.sifSmjerRazred = "+
		studVURazred.sifSmjerRazred.getQuotedFormatted()+" AND studStudijVU.rbrPrijavaRazred = "+
		studVURazred.rbrPrijavaRazred.getQuotedFormatted();
		DbStatement.executeSelectIntoAndRelease(stmt, wf_cnt);
		if (wf_cnt[0].getIntValue() > 0)  {
			setMessage("Kandidat s navedenom prijavom već ima upisan studij temeljem ove prijave => Dohvat!\n", Message.ALERT);
			moveFocus(getFocusedField());
		} 
	
		// The enrollment element defaults to the applied element at the same institution unless
		// the result names another one. An empty sifSmjerUpis in the result therefore copies sifVU
		// and sifSmjerRazred.
		if (studVURazred.rezultatRazred.sifSmjerUpis.isNull()) {
			studVURazred.sifVUSmjerUpis.setValue(studVURazred.sifVU.getValue());
  			studVURazred.sifSmjerUpis.setValue(studVURazred.sifSmjerRazred.getValue());
  		} else {
			studVURazred.sifVUSmjerUpis.setValue(studVURazred.rezultatRazred.sifVUSmjerUpis.getValue());
  			studVURazred.sifSmjerUpis.setValue(studVURazred.rezultatRazred.sifSmjerUpis.getValue());
		}
		wrapper.checkRefInt(studVURazred.sifSmjerUpis);
		// The parallel element, special status, fee and centre are copied from the result as
		// stored. Each code is reference-checked so that its name loads.
		studVURazred.sifVUSmjerUpis2.setValue(studVURazred.rezultatRazred.sifVUSmjerUpis2.getValue());
  		studVURazred.sifSmjerUpis2.setValue(studVURazred.rezultatRazred.sifSmjerUpis2.getValue());
		wrapper.checkRefInt(studVURazred.sifSmjerUpis2);
		studVURazred.sifPosStat.setValue(studVURazred.rezultatRazred.sifPosStat.getValue());
		wrapper.checkRefInt(studVURazred.sifPosStat);
		studVURazred.koristiPosStat.setValue(studVURazred.rezultatRazred.koristiPosStat.getValue());
		studVURazred.iznSkolarina.setValue(studVURazred.rezultatRazred.iznSkolarina.getValue());
		// Financing for the enrollment falls back to the admission financing when the result has
		// no separate enrollment value.
		if (studVURazred.rezultatRazred.sifTemeljFinUpis.isNull())
			studVURazred.sifTemeljFinUpis.setValue(studVURazred.rezultatRazred.sifTemeljFin.getValue());
		else 
			studVURazred.sifTemeljFinUpis.setValue(studVURazred.rezultatRazred.sifTemeljFinUpis.getValue()) ;
 		wrapper.checkRefInt(studVURazred.sifTemeljFinUpis);
		studVURazred.oznCentarVU.setValue(studVURazred.rezultatRazred.oznCentarVU.getValue());
		wrapper.checkRefInt(studVURazred.oznCentarVU);

      	// OIB and JMBG are taken from the result and shown before validation, so an invalid value
      	// is visible when its alert appears.
      	studVURazred.OIB.setValue(studVURazred.rezultatRazred.OIB.getValue());
	    studVURazred.stud.JMBG.setValue(studVURazred.rezultatRazred.JMBG.getValue());

      	wrapperToForm();
	    // Both JMBG checks run. Failures only alert and return focus, so the value stays on the
	    // form.
	    if (! studVURazred.stud.JMBG.isNull()) {
            	if (!JMBGUtilities.isJMBGValid(studVURazred.stud.JMBG.getString())) {
             		setMessage("Neprihvatljiv JMBG !", Message.ALERT);
             		moveFocus(getFocusedField());
            	}
        	        	if (!JMBGUtilities.isKzJMBGValid(studVURazred.stud.JMBG.getString())) {
             		setMessage("Neispravna kontrolna znamenka JMBG-a !", Message.ALERT);
             		moveFocus(getFocusedField());
            	}
    	 	}
	
		studVURazred.stud.OIB.setValue(studVURazred.OIB.getValue());
		if(!studVURazred.OIB.isNull()) {
            	if(!OIBUtilities.isOIBValid(studVURazred.OIB.getString())) {
					setMessage("Neprihvatljiv OIB !", Message.ALERT);
					moveFocus(getFocusedField());
            	}
            	if(!OIBUtilities.isKzOIBValid(studVURazred.OIB.getString())) {
					setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
					moveFocus(getFocusedField());
            	}
				/** Postoji li student u bazi (evidentiran upis na STUD_VU) uz
					navedeni JMBG i OIB */ 
				if(!studVURazred.stud.OIB.getValue().equals(wOldOIB.getValue())) {
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkStudentUpisSRazredbenog ("+
							studVURazred.sifVU.getQuotedFormatted()+","+studVURazred.stud.JMBG.getQuotedFormatted()+","+
							studVURazred.stud.OIB.getQuotedFormatted()+")",
							new WrapperField[]{studVURazred.stud.JMBAG, studVURazred.stud.sifVU});
					/** Student vec postoji u ISVU */ 
					if(!studVURazred.stud.sifVU.isNull()) {
						studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
						setFocusEnabled("F.oznDrzavlj",false);
						setFocusEnabled("F.OIB",false);
						studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
						// getStudIsvuUpisRazred runs between calls to setUpisSRazredbenog with 1
						// and with 0. Its output columns are read in array order into the personal
						// fields, citizenship and OIB, so the array order follows the procedure's
						// columns.
						DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisSRazredbenog (1)");
						
						/** Dohvat osnovnih podataka iz ISVU */
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getStudIsvuUpisRazred ("+
							studVURazred.JMBAG.getQuotedFormatted()+","+
							studVURazred.sifVU.getQuotedFormatted()+","+
							studVURazred.stud.sifVU.getQuotedFormatted()+")",
							new WrapperField[]{studVURazred.stud.sifStud,studVURazred.stud.prezStud,studVURazred.stud.imeStud,
								studVURazred.stud.djevPrezime,studVURazred.stud.spol,studVURazred.stud.datRodj,
							studVURazred.stud.oznDrzavaRodj,studVURazred.stud.postOznRodj,studVURazred.stud.sifOpcinaRodj,
							studVURazred.stud.sifNarod,studVURazred.stud.sifSkola,studVURazred.stud.godZavSkola,
							studVURazred.stud.sifStrukaZavSkola,studVURazred.stud.sifProgIzobrazbe,studVURazred.stud.imeMajka,
							studVURazred.stud.imeOtac,studVURazred.stud.sifVU,studVURazred.stud.slobodanStud,
							studVURazred.stud.sifNivoaPrava,studVURazred.oznDrzavlj,studVURazred.OIB});
						DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisSRazredbenog (0)");

						if(!studVURazred.stud.sifVU.getValue().equals(studVURazred.sifVU.getValue())) {
						}
					} else {

						// No existing student was found, so the insert will create one. Personal
						// data come from three sources in turn: getStudFromCenDb, the owner
						// lookup, and finally the result row.
						studPostoji = false;

						// dohvat studenta iz sredisnje baze, odnosno iz vlasnika prehrane
					if(getFsa().getState()==FSA.INSERT_STARTED) {
							CharField wjmbag = new CharField();
							IntegerField wsifStud = new IntegerField();
							CharField wprezStud = new CharField();
							CharField wimeStud = new CharField();
							CharField wspol= new CharField();
							DateField wdatRodj= new DateField();
							CharField woznDrzavaRodj = new CharField();
							CharField wpostOznRodj=new CharField();
							IntegerField wsifVU = new IntegerField();

							// Results arrive in temporary fields and are copied into stud only
							// when a JMBAG came back, which also sets pretplata. The institution
							// code then becomes unfocusable and is reference-checked.
							PrehranaUtilities.getStudFromCenDb(studVURazred.stud.JMBG, studVURazred.stud.OIB, wjmbag,
								wsifStud,wprezStud,wimeStud,wspol,wdatRodj,woznDrzavaRodj,wpostOznRodj,wsifVU);
							if (!wjmbag.isNull()) {
								pretplata=true;
								studVURazred.stud.JMBAG.setValue(wjmbag.getValue());
								studVURazred.stud.sifStud.setValue(wsifStud.getValue());
								studVURazred.stud.prezStud.setValue(wprezStud.getValue());
								studVURazred.stud.imeStud.setValue(wimeStud.getValue());
								studVURazred.stud.spol.setValue(wspol.getValue());
								studVURazred.stud.datRodj.setValue(wdatRodj.getValue());
								studVURazred.stud.oznDrzavaRodj.setValue(woznDrzavaRodj.getValue());
								studVURazred.stud.postOznRodj.setValue(wpostOznRodj.getValue());
								studVURazred.stud.sifVU.setValue(wsifVU.getValue());
								setFocusEnabled(getFormField("F.sifVU"), false);
								wrapper.checkRefInt(studVURazred.stud.sifVU);
							}
							wrapperToForm();
							// If still no JMBAG, the owner is searched by OIB. That lookup writes
							// straight into stud and also into the three owner fields kept on the
							// form.
							if(studVURazred.stud.JMBAG.isNull()) {
								pretplata=false;

		 						JMBGIzVlasnika.setNull();
								PrehranaUtilities.selectVlasnikByOIB(studVURazred.stud.OIB, JMBGIzVlasnika,
									studVURazred.stud.JMBAG, studVURazred.stud.prezStud,
									studVURazred.stud.imeStud, studVURazred.stud.spol, studVURazred.stud.datRodj,
									studVURazred.stud.sifNivoaPrava, oznDrzavljIzVlasnika,
									sifVUNadlezIzVlasnika,
									studVURazred.stud.datPravaOd, studVURazred.stud.datPravaDo);
							}

							// Applies when either source supplied a JMBAG. The owner's JMBG is
							// preferred, a missing birth date and gender are derived from the
							// JMBG, and citizenship defaults to "HR".
							if(!studVURazred.stud.JMBAG.isNull()) {
								studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
								if (!JMBGIzVlasnika.isNull() && JMBGIzVlasnika.getString().trim().length()>0)
									studVURazred.stud.JMBG.setValue(JMBGIzVlasnika.getValue());
								if (studVURazred.stud.datRodj.isNull()) {
									try {
										// A JMBG from which no birth date can be read raises one
										// of two exceptions. Each shows its own alert and leaves
										// the birth date empty.
										Date datumRodj = JMBGUtilities.getDateFromJMBG( studVURazred.stud.JMBG.getString());
										setValue(getFormField("F.datRodj"),datumRodj);

									} catch ( CustomException e ) {
										setMessage("Neispravan JMBG: nije moguće odrediti datum rođenja !", Message.ALERT);
									} catch ( IllegalArgumentException e ) {
										setMessage("Neispravan JMBG", Message.ALERT);
									}
								}
								// A JMBAG from the external system that fails
								// IsvuFunctions.isJMBAGValid is reported, but it is kept.
								if((!studVURazred.stud.JMBAG.isNull()) && (!IsvuFunctions.isJMBAGValid(studVURazred.stud.JMBAG.getString())) ) {
									setMessage("JMBAG kakav postoji u sustavu Studentske prehrane nije ispravan!\nObratite se grupi za održavanje tog sustava", Message.ALERT);
									moveFocus(getFocusedField());
								}
								if(studVURazred.stud.spol.isNull())
									if(JMBGUtilities.isJMBGMale(studVURazred.stud.JMBG.getString()))
										setValue(getFormField("F.spol"),"M");
									else
										setValue(getFormField("F.spol"),"Ž");

								// The owner's citizenship is used when known; otherwise
								// citizenship becomes "HR".
								if(!oznDrzavljIzVlasnika.isNull())
									studVURazred.oznDrzavlj.setValue(oznDrzavljIzVlasnika.getValue());
									else studVURazred.oznDrzavlj.setValue("HR");
							} else {
								// With no external match, all personal data come from the result
								// row. OIB is made focusable, and citizenship only for R, so the
								// user can complete them.
								studVURazred.stud.JMBG.setValue(studVURazred.rezultatRazred.JMBG.getValue());
								studVURazred.stud.prezStud.setValue(studVURazred.rezultatRazred.prezKandidat.getValue());
								studVURazred.stud.imeStud.setValue(studVURazred.rezultatRazred.imeKandidat.getValue());
								studVURazred.stud.imeMajka.setValue(studVURazred.rezultatRazred.imeMajka.getValue());
								studVURazred.stud.imeOtac.setValue(studVURazred.rezultatRazred.imeOtac.getValue());
								studVURazred.stud.spol.setValue(studVURazred.rezultatRazred.spol.getValue());
								studVURazred.stud.datRodj.setValue(studVURazred.rezultatRazred.datRodj.getValue());
								studVURazred.stud.oznDrzavaRodj.setValue(studVURazred.rezultatRazred.oznDrzavaRodj.getValue());
								studVURazred.stud.postOznRodj.setValue(studVURazred.rezultatRazred.postOznRodj.getValue());
								studVURazred.stud.sifNarod.setValue(studVURazred.rezultatRazred.sifNarod.getValue());
								studVURazred.stud.sifSkola.setValue(studVURazred.rezultatRazred.sifSkola.getValue());
								studVURazred.stud.sifStrukaZavSkola.setValue(studVURazred.rezultatRazred.sifStrukaZavSkola.getValue());
								studVURazred.stud.sifProgIzobrazbe.setValue(studVURazred.rezultatRazred.sifProgIzobrazbe.getValue());
								studVURazred.stud.godZavSkola.setValue(studVURazred.rezultatRazred.godZavSkola.getValue());
								studVURazred.oznDrzavlj.setValue(studVURazred.rezultatRazred.oznDrzavlj.getValue());
								studVURazred.OIB.setValue(studVURazred.rezultatRazred.OIB.getValue());
								if(studVURazred.stud.spol.isNull())
									if(JMBGUtilities.isJMBGMale(studVURazred.stud.JMBG.getString()))
										setValue(getFormField("F.spol"),"M");
									else
										setValue(getFormField("F.spol"),"Ž");
								if(izvorPodataka=="R")
									setFocusEnabled("F.oznDrzavlj",true);
								setFocusEnabled("F.OIB",true);
							}
						}
					}
					// Reference checks on the personal codes run only when the OIB lookup above
					// ran. They validate the values just copied and load their names.
					studVURazred.stud.checkRefInt(studVURazred.stud.sifNarod);
					studVURazred.stud.checkRefInt(studVURazred.stud.postOznRodj);
					studVURazred.stud.checkRefInt(studVURazred.stud.sifSkola);
					studVURazred.stud.checkRefInt(studVURazred.stud.sifStrukaZavSkola);
					studVURazred.stud.checkRefInt(studVURazred.stud.sifProgIzobrazbe);
					studVURazred.checkRefInt(studVURazred.oznDrzavlj);
				}
		}

								} catch ( SQLException e ) {
									// Any SQL error during the reload is shown and focus returns.
									// Data loaded before the error stay on the form.
									setMessage(e);
									moveFocus(getFocusedField());
						}

					} 
					// With a key part missing, for example after the user clears the application
					// number, the element and all loaded data are cleared so a half-loaded record
					// cannot be saved.
					if((izvorPodataka=="R") && 
						(studVURazred.sifVU.isNull()   || studVURazred.akGodinaRazred.isNull() || 
					studVURazred.rbrRokRazred.isNull() || studVURazred.sifSmjerRazred.isNull() || studVURazred.rbrPrijavaRazred.isNull()
					)) {
						studVURazred.sifSmjerRazred.setNull();
						ocistiPoljaStud();
					}
					if((izvorPodataka=="M")) 
						if(studVURazred.sifVU.isNull() || studVURazred.akGodinaRazred.isNull() ||
		    				studVURazred.rbrRokRazred.isNull() ||  studVURazred.rbrPrijavaRazred.isNull()
							){
								studVURazred.sifSmjerRazred.setNull();
								ocistiPoljaStud();
							}
							// Runs after every input on a key field, whether or not data were
							// reloaded. It redisplays the record and remembers the key now shown
							// as the baseline for the next comparison.
							wrapperToForm();
							wOldSifVU.setValue(studVURazred.sifVU.getValue());
							wOldAkGodinaRazred.setValue(studVURazred.akGodinaRazred.getValue());
							wOldRbrRokRazred.setValue(studVURazred.rbrRokRazred.getValue());
							wOldSifSmjerRazred.setValue(studVURazred.sifSmjerRazred.getValue());
							wOldRbrPrijavaRazred.setValue(studVURazred.rbrPrijavaRazred.getValue());

							// The fee equivalents are recomputed after each key change because the
							// fee may have been replaced from the new result.
							postaviIznSkolarina();
		}

	  // Editing the fee itself also refreshes its kn and EUR equivalents.
	  if(isFocusedField("F.iznSkolarina")) 
		postaviIznSkolarina();

	}

	/**
	 * Each enrollment institution equals the form's sifVU when its element is set and is null
	 * otherwise. Clearing sifSmjerUpis2 therefore clears sifVUSmjerUpis2, overwriting any other
	 * institution copied from the result.
	 */
	public void postaviSifVUUpis() {
     if (studVURazred.sifSmjerUpis.isNull()) studVURazred.sifVUSmjerUpis.setNull();
     	else studVURazred.sifVUSmjerUpis.setValue(studVURazred.sifVU.getValue());

     if (studVURazred.sifSmjerUpis2.isNull()) studVURazred.sifVUSmjerUpis2.setNull();
     else studVURazred.sifVUSmjerUpis2.setValue(studVURazred.sifVU.getValue());
	}

	/**
	 * Only the R source converts here; the M layout shows the stored amounts. Before the euro
	 * switch the kn fee is converted to EUR. After it, the fee is converted from the year's
	 * currency to both kn and EUR. Missing inputs clear the derived fields.
	 */
	public void postaviIznSkolarina() {
			if(izvorPodataka=="R") {
				if (prijeEura) {
					if (!getFormField("F.iznSkolarina").getWrapperField().isNull()) {
						DecimalField iznosIz = new DecimalField();
						DecimalField iznosU = new DecimalField();

						iznosIz.setValue(getFormField("F.iznSkolarina").getWrapperField().getValue());
				       	// IsvuFunctions.getIznosUValuti receives the amount with source and target
				       	// currency codes, for example "kn" to "eur", and returns a new
				       	// DecimalField that is shown as is.
				       	iznosU = IsvuFunctions.getIznosUValuti(iznosIz,"kn","eur");
						setValue(getFormField("F.iznSkolarinaEUR"),iznosU.getValue());
					} else {
						setNullValue(getFormField("F.iznSkolarinaEUR"));
					}
				} else {
				// After the switch the academic year must also be set, because the source currency
				// is the year's oznValutaAkGodina from the result.
				if (!getFormField("F.akGodinaRazred").getWrapperField().isNull() && !getFormField("F.iznSkolarina").getWrapperField().isNull()) {
					DecimalField iznosIz = new DecimalField();
					DecimalField iznosU = new DecimalField();

					iznosIz.setValue(getFormField("F.iznSkolarina").getWrapperField().getValue());
			       	 	iznosU = IsvuFunctions.getIznosUValuti(iznosIz,studVURazred.rezultatRazred.oznValutaAkGodina.getString(),"kn" );
					setValue(getFormField("F.iznSkolarinaKN"),iznosU.getValue());
			       	 	iznosU = IsvuFunctions.getIznosUValuti(iznosIz,studVURazred.rezultatRazred.oznValutaAkGodina.getString(),"eur" );
					setValue(getFormField("F.iznSkolarinaEUR"),iznosU.getValue());
				} else {
					setNullValue(getFormField("F.iznSkolarinaKN"));
					setNullValue(getFormField("F.iznSkolarinaEUR"));
				}
				}
			}
	}
   /** Provjera unesenih podataka nakon unosa, prije spremanja
   */
   public boolean afterInsertCheck() {

		// Institution codes are aligned with sifVU again, in case the elements changed after the
		// last field input.
		postaviSifVUUpis();

      // For R, the attached result must carry source "R". Anything else means no result was loaded
      // for the key, and focus goes back to the application number.
      if ((izvorPodataka=="R") && !studVURazred.rezultatRazred.izvorPodataka.getString().equals("R")){
           setMessage("Ne postoji rezultat razredbenog postupka z navedenim brojem prijave! ",  Message.ALERT);
           moveFocus(getFormField("F.rbrPrijavaRazred"));
           return false;
       }
	  // OIB and enrollment financing are both mandatory. Each missing value stops the insert with
	  // focus on its field.
	  if (studVURazred.OIB.isNull()) {
          	setMessage("Prilikom upisa studenta mora biti upisan OIB!",  Message.ALERT);
          	moveFocus(getFormField("F.OIB"));
			return false;
	}

	if (studVURazred.sifTemeljFinUpis.isNull()) {
          	setMessage("Temelj financiranja koji se koristi kod upisa studenta mora biti upisan!",  Message.ALERT);
			moveFocus(getFormField("F.sifTemeljFinUpis"));
			return false;	
	}		
			// The insert is blocked only when isVUsaStudentimauISVU returns 0 and the property
			// database.warningLevel is exactly "R". Every other combination passes.
			String procedura1 = "EXECUTE PROCEDURE isVUsaStudentimauISVU("+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+")";
			String procedura2 = "EXECUTE PROCEDURE _getproperty('database.warningLevel')";
			SmallintField wfp1 = new SmallintField();
			CharField wfp2 = new CharField();

		       try
		       {
		       		DbStatement.executeSelectIntoAndRelease(procedura1, new WrapperField[]{wfp1});
					DbStatement.executeSelectIntoAndRelease(procedura2, new WrapperField[]{wfp2});
		       }
		       catch (SQLException e)
		       {
		           	setMessage(e);
					return false;
		       }
					if(wfp1.getIntValue() == 0 && wfp2.getString().equals("R") )
					{	
						MessageDialog.information("Ne možete upisati studenta jer niste \nobavili prebacivanje studenata iz ISSP-a"); 
						return false;
					}
					
			// A student without a JMBAG gets one generated from the institution code. An SQL error
			// or CustomException shows the message, moves focus to JMBG and cancels the insert.
			if (studVURazred.stud.JMBAG.isNull()) {
				try {
					setValue(getFormField("F.JMBAG"), PrehranaUtilities.generateJMBAG(studVURazred.sifVU.getIntValue()));
				}
				catch (SQLException e)
				{
					setMessage(e);
					moveFocus("F.JMBG");
					return false;
				}
				catch (CustomException e) {
					setMessage(e.getMessage(), Message.ALERT);
					moveFocus("F.JMBG");
					return false;
				}
			}
			// The row's JMBAG is copied from the student only after any generation, so the StudVU
			// insert and the follow-up statements use the final value.
			studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
			wrapperToForm();
			// An empty rights level is saved as 0.
			if (studVURazred.stud.sifNivoaPrava.isNull())
		  setValue(getFormField("F.sifNivoaPrava"),0);
			// When either rights date is empty, both are overwritten with the fixed pair from the
			// literals, with Od set later than Do. A conversion failure leaves both as they were.
			try { if (studVURazred.stud.datPravaOd.isNull())  {
				studVURazred.stud.datPravaOd.setString("31.12.2999");
				studVURazred.stud.datPravaDo.setString("1.1.1900");
			 } } catch (ConversionException e) {}
			try { if (studVURazred.stud.datPravaDo.isNull())  {
				studVURazred.stud.datPravaOd.setString("31.12.2999");
				studVURazred.stud.datPravaDo.setString("1.1.1900"); }
			} catch (ConversionException e) {}
		  studVURazred.stud.slobodanStud.setValue("N");
		  // A new student's home institution becomes this institution. An existing student keeps
		  // the one returned by the lookup.
		  if (!studPostoji)	  studVURazred.stud.sifVU.setValue(studVURazred.sifVU.getValue());
		
      return true;
   }

   /**
    * Acts only when all three Globals checks pass for this institution with affiliation 2;
    * otherwise only virtualIDstatus becomes "N". It reads any existing identity data and branches
    * on statusPreuzimanja, 0 to 3. Any other status leaves the identity fields as they were.
    */
   private void napuniAAIPolja() throws SQLException {
		if ( Globals.isAAIEnabled(studVURazred.sifVU.getString()) &&
				Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(studVURazred.sifVU.getString(),2) &&
				Globals.isAutomaticAAIForAffiliation(studVURazred.sifVU.getString(), 2)) {
				

				CharField korisnickaOznaka = new CharField();
				CharField aaiUID = new CharField();
				CharField emailnavu = new CharField();
				CharField oznDrzava = new CharField();
				CharField postOzn = new CharField();
				CharField ulicaBr = new CharField();
				CharField virtualIDstatus = new CharField();
				IntegerField preuzetoSaVU = new IntegerField();
				CharField nazivVUpreuzeto = new CharField();
				IntegerField sifTemeljnaPovezanost = new IntegerField();
				CharField nazivTemeljnaPovezanost = new CharField();
				SmallintField statusPreuzimanja=new SmallintField();
				
				// The flag is reset for each run so that a take-over from an earlier attempt does
				// not trigger srediAAIPovezanostiOu.
				uspjesnoPreuzetiAAIPodaci=false;
				
				// dohvat eventualnih postojecih AAI podataka
								
				String proc="EXECUTE PROCEDURE preuzmiPostojeceAAIPodatke ("+
							studVURazred.sifVU.getQuotedFormatted()+
							", "+studVURazred.JMBAG.getQuotedFormatted()+
							", NULL, 2)";

			   // The twelve output columns are read in array order, ending with statusPreuzimanja,
			   // which selects the branch below.
			   DbStatement.executeSelectIntoAndRelease(
							proc,new WrapperField[]{aaiUID, korisnickaOznaka, emailnavu,
								oznDrzava, postOzn, ulicaBr, virtualIDstatus, preuzetoSaVU,
								nazivVUpreuzeto, sifTemeljnaPovezanost, nazivTemeljnaPovezanost,
								statusPreuzimanja});
				// Status 0 means there is nothing to take over. provjeriMozeKreiranjeEIStud
				// decides whether a creation request may be recorded: 0 allows it, any other value
				// refuses with a reason.
				if(statusPreuzimanja.getIntValue()==0) {
					// provjera moze li se za studenta zatraziti kreiranje elektronickog identiteta
					SmallintField mozeKreiranjeEIStud=new SmallintField();
					CharField opisRazlogNeMozeKreiranje=new CharField();
					String proc2="EXECUTE PROCEDURE provjeriMozeKreiranjeEIStud ("+
							getFormField("F.sifVU").getWrapperField().getString()+", "+
							getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
												")";

				   DbStatement.executeSelectIntoAndRelease(
							proc2,new WrapperField[]{mozeKreiranjeEIStud, opisRazlogNeMozeKreiranje});
	   			// A refusal shows the trimmed reason, sets the status to "N" and clears every
	   			// identity field, so the StudVU row is inserted without identity data.
	   			if (mozeKreiranjeEIStud.getIntValue() != 0) {
						String msg="Za studenta se ne može zabilježiti zahtjev za kreiranjem elektroničkog identiteta!\nRazlog:\n";
						msg=msg+"\t- "+opisRazlogNeMozeKreiranje.getString().trim()+".";
			    		MessageDialog.information(this,msg,"Obavijest o nemogućnosti bilježenja zahtjeva za kreiranjem el. identiteta");
						studVURazred.virtualIDstatus.setValue("N");
						studVURazred.AAIuid.setNull();
						studVURazred.AAIkorisnickaOznaka.setNull();
						studVURazred.emailNaVU.setNull();
						studVURazred.oznDrzava.setNull();
						studVURazred.postOzn.setNull();
						studVURazred.ulicaBr.setNull();

					} else {
						// dohvati AAI podatke
						Globals.getUIDForAffiliation(studVURazred.stud.imeStud.getString(), studVURazred.stud.prezStud.getString(), 
							studVURazred.sifVU.getString(),studVURazred.JMBAG.getString(), "",
								"2", aaiUID, korisnickaOznaka);
						Globals.getEMailForAffiliation(studVURazred.stud.imeStud.getString(), studVURazred.stud.prezStud.getString(), 
							studVURazred.sifVU.getString(), studVURazred.JMBAG.getString(), "",
								"2", aaiUID.getString(), emailnavu);
			 			// UID, login and e-mail come from the Globals helpers, and the address
			 			// comes from the home institution. The status is set to "Z", which the
			 			// inline note calls a creation request.
			 			oznDrzava.setValue(Globals.temUstanova.oznDrzava.getString());
						postOzn.setValue(Globals.temUstanova.postOzn.getString());
			 			ulicaBr.setValue(Globals.temUstanova.ulicaBr.getString());
			 			virtualIDstatus.setValue("Z"); // zahtjev za kreiranjem
						// Values are stored as formatted strings and reach the database only
						// through the StudVU INSERT in the wrapper's insert.
						studVURazred.virtualIDstatus.setValue(virtualIDstatus.getFormatted());
						studVURazred.AAIuid.setValue(aaiUID.getFormatted());
						studVURazred.AAIkorisnickaOznaka.setValue(korisnickaOznaka.getFormatted());
						studVURazred.emailNaVU.setValue(emailnavu.getFormatted());
						studVURazred.oznDrzava.setValue(oznDrzava.getFormatted());
						studVURazred.postOzn.setValue(postOzn.getFormatted());
			 			studVURazred.ulicaBr.setValue(ulicaBr.getFormatted());
					}
					
				}
				// Status 1 means existing identity data were found. They are shown to the user and
				// copied unchanged onto the row, and the flag is set so that afterInsertPreCommit
				// records the link.
				if(statusPreuzimanja.getIntValue()==1) {
					String message="Student već ima elektronički identitet u AAI imeniku ustanove\n"+
						Globals.aaiMatUstanova.sifOrgJed.getString()+" - "+Globals.aaiMatUstanova.nazOrgJed.getString()+"!\n\nNa ustanovi "+
						preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()+"\npronađeni su i preuzet će se sljedeći AAI podaci:\n\n"+
						" - UID: "+aaiUID.getString()+"\n"+
						" - Korisnička oznaka: "+korisnickaOznaka.getString()+"\n"+
						" - E-mail: "+emailnavu.getString()+"\n"+
						" - Temeljna povezanost: "+sifTemeljnaPovezanost.getString()+" - "+nazivTemeljnaPovezanost.getString()+"\n"+
						" - Poštanska oznaka: "+oznDrzava.getString()+"-"+postOzn.getString()+"\n"+
						" - Ulica i broj: "+ulicaBr.getString()+"\n";


					MessageDialog.information(this,message,"Obavijest o preuzimanju postojećih AAI podataka");
					
					uspjesnoPreuzetiAAIPodaci=true;

							studVURazred.virtualIDstatus.setValue(virtualIDstatus.getFormatted());
							studVURazred.AAIuid.setValue(aaiUID.getFormatted());
							studVURazred.AAIkorisnickaOznaka.setValue(korisnickaOznaka.getFormatted());
							studVURazred.emailNaVU.setValue(emailnavu.getFormatted());
							studVURazred.oznDrzava.setValue(oznDrzava.getFormatted());
							studVURazred.postOzn.setValue(postOzn.getFormatted());
			 				studVURazred.ulicaBr.setValue(ulicaBr.getFormatted());	
						
						
				}
				// Status 2 means data were found but are not taken over because of their identity
				// status. The message text depends on virtualIDstatus, and an unlisted code leaves
				// both texts empty.
				if(statusPreuzimanja.getIntValue()==2) {
					String tekstStatus="";
					String kakoDalje="";
					switch(virtualIDstatus.getString()) {
						case "Z":
							tekstStatus="Postavljen zahtjev za kreiranjem";
							kakoDalje="Treba pričekati dok se elektronički identitet ne kreira.\n\n"+
								"- Ako više ustanova kroz ISVU održava AAI imenik ustanove "+
								Globals.aaiMatUstanova.sifOrgJed.getString()+" - "+Globals.aaiMatUstanova.nazOrgJed.getString()+
								", \npo uspješnom kreiranju AAI podaci će automatski biti evidentirani u Osoba u ustanovi na svim ustanovama\n"+
								"na kojima je osoba zaposlena, ako je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik,\n"+
								"odnosno u Student na visokom učilištu na svim ustanovama na kojima osoba studira, ako je temeljna povezanost\n"+
								"kreiranog identiteta student.\n"+
								"U slučaju da je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik, podatke će u prozoru\n"+
								"Student na visokom učilištu trebati ručno preuzeti pomoću opcije 'Zatraži elektronički identitet studenta'.\n\n"+
								"- Ako samo jedna ustanova kroz ISVU održava AAI imenik ustanove "+
								Globals.aaiMatUstanova.sifOrgJed.getString()+" - "+Globals.aaiMatUstanova.nazOrgJed.getString()+
								", \npodatke će u Student na visokom učilištu trebati ručno preuzeti pomoću opcije \n"+
								"'Zatraži elektronički identitet studenta' nakon kreiranja.";
							break;
						case "B":
							tekstStatus="Postavljen zahtjev za brisanjem";
							kakoDalje="Treba pričekati da se elektronički identitet obriše. \nNakon toga, ako je potrebno, može se ponovno zatražiti kreiranje.";
							break;
						case "G":
							tekstStatus="Greška kod kreiranja";
							kakoDalje="Ustanova "+preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()+"\n"+
								"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"+
								"u ISVU evidentirati AAI podatke sukladno tom stanju.";
							break;
						case "H":
							tekstStatus="Greška kod brisanja";
							kakoDalje="Ustanova "+preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()+"\n"+
								"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"+
								"u ISVU evidentirati AAI podatke sukladno tom stanju.";
							break;
						case "N":
							tekstStatus="Nije kreiran";
							kakoDalje="Ustanova "+preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()+"\n"+
								"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"+
								"u ISVU evidentirati AAI podatke sukladno tom stanju.";
							break;
						default:
							break;
					}
					String message="Na ustanovi "+
						preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()
						+" pronađeni su sljedeći AAI podaci:\n\n"+
						" - UID: "+aaiUID.getString()+"\n"+
						" - Korisnička oznaka: "+korisnickaOznaka.getString()+"\n"+
						" - E-mail: "+emailnavu.getString()+"\n"+
						" - Temeljna povezanost: "+sifTemeljnaPovezanost.getString()+" - "+nazivTemeljnaPovezanost.getString()+"\n"+
						" - Poštanska oznaka: "+oznDrzava.getString()+"-"+postOzn.getString()+"\n"+
						" - Ulica i broj: "+ulicaBr.getString()+"\n"+
						" - Status elektroničkog identiteta: "+tekstStatus+"\n\n"+
						"Podaci neće biti preuzeti, jer je pripadni elektronički identitet u statusu '"+tekstStatus+"'.\n\n"+
						kakoDalje;

					MessageDialog.information(this,message,"Obavijest o nepreuzimanju postojećih AAI podataka");
						
						// Statuses 2 and 3 both end with status "N" and empty identity fields,
						// exactly as a refusal under status 0 does.
						studVURazred.virtualIDstatus.setValue("N");
						studVURazred.AAIuid.setNull();
						studVURazred.AAIkorisnickaOznaka.setNull();
						studVURazred.emailNaVU.setNull();
						studVURazred.oznDrzava.setNull();
						studVURazred.postOzn.setNull();
			 				studVURazred.ulicaBr.setNull();
				}
				// Status 3 means the data found are incomplete. The message names the current
				// identity status, and the UID, login and e-mail are not taken over.
				if(statusPreuzimanja.getIntValue()==3) {
					String tekstStatus="";
					switch(virtualIDstatus.getString()) {
						case "K":
							tekstStatus="Kreiran";
							break;
						case "Z":
							tekstStatus="Postavljen zahtjev za kreiranjem";
							break;
						case "B":
							tekstStatus="Postavljen zahtjev za brisanjem";
							break;
						case "G":
							tekstStatus="Greška kod kreiranja";
							break;
						case "H":
							tekstStatus="Greška kod brisanja";
							break;
						case "N":
							tekstStatus="Nije kreiran";
							break;
						default:
							break;
					}
					String message="Na ustanovi "+
						preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()
						+" pronađeni su sljedeći AAI podaci:\n\n"+
						" - UID: "+aaiUID.getString()+"\n"+
						" - Korisnička oznaka: "+korisnickaOznaka.getString()+"\n"+
						" - E-mail: "+emailnavu.getString()+"\n"+
						" - Temeljna povezanost: "+sifTemeljnaPovezanost.getFormatted()+" - "+nazivTemeljnaPovezanost.getFormatted()+"\n"+
						" - Poštanska oznaka: "+oznDrzava.getString()+"-"+postOzn.getString()+"\n"+
						" - Ulica i broj: "+ulicaBr.getString()+"\n"+
						" - Status elektroničkog identiteta: "+tekstStatus+"\n\n"+
						"Podaci neće biti preuzeti, jer barem jedan od navedenih podataka nedostaje.\n\n"+
						"Ustanova "+preuzetoSaVU.getString()+" - "+nazivVUpreuzeto.getString()+"\n"+
								"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"+
								"u ISVU evidentirati točne AAI podatke sukladno tom stanju.";

					MessageDialog.information(this,message,"Obavijest o nepreuzimanju postojećih AAI podataka");
						
						studVURazred.virtualIDstatus.setValue("N");
						studVURazred.AAIuid.setNull();
						studVURazred.AAIkorisnickaOznaka.setNull();
						studVURazred.emailNaVU.setNull();
						studVURazred.oznDrzava.setNull();
						studVURazred.postOzn.setNull();
			 				studVURazred.ulicaBr.setNull();
				}
			} else studVURazred.virtualIDstatus.setValue("N");

	}

   /** U metodi <CODE>afterInsertPreCommit()</CODE> izvrsavamo dodatne update operacije.
    *
    */
   public boolean afterInsertPreCommit() {
      try{

	 // For a new student, a StudDrzav row with 'HR' is changed to the owner's citizenship when
	 // that is known and not HR. Otherwise it is changed to the form's citizenship when that is
	 // not HR. For example, an owner citizenship of 'BA' replaces 'HR', while an owner citizenship
	 // of 'HR' changes nothing.
	 if (!studPostoji) {
			if (!oznDrzavljIzVlasnika.isNull() && !oznDrzavljIzVlasnika.getValue().equals("HR")) {
				DbStatement.executeUpdateAndRelease("UPDATE "+(new StudDrzavWrapper()).getTable().getUpdateName()+
															 	" SET oznDrzavlj = "+oznDrzavljIzVlasnika.getQuotedFormatted()+
																" WHERE JMBAG = "+studVURazred.stud.JMBAG.getQuotedFormatted()+
																" AND oznDrzavlj = 'HR'");
			} else 
				if (oznDrzavljIzVlasnika.isNull() && !studVURazred.oznDrzavlj.isNull() && !studVURazred.oznDrzavlj.getString().equals("HR"))  {
				DbStatement.executeUpdateAndRelease("UPDATE "+(new StudDrzavWrapper()).getTable().getUpdateName()+
															 	" SET oznDrzavlj = "+studVURazred.oznDrzavlj.getQuotedFormatted()+
																" WHERE JMBAG = "+studVURazred.stud.JMBAG.getQuotedFormatted()+
																" AND oznDrzavlj = 'HR'");
      }
	 }

	// When the owner lookup named a different home institution than the one saved on stud,
	// izmjStudStudVU is called with the JMBAG and that institution.
	if (!sifVUNadlezIzVlasnika.isNull() && !sifVUNadlezIzVlasnika.getValue().equals(
			studVURazred.stud.sifVU.getValue()))
				DbStatement.executeUpdateAndRelease(
			"EXECUTE PROCEDURE izmjStudStudVU ("+studVURazred.stud.JMBAG.getQuotedFormatted()+","+
										  			sifVUNadlezIzVlasnika.getQuotedFormatted() +")");

		// kada student ima poseban status
		if (!studVURazred.sifPosStat.isNull())
			DbStatement.executeUpdateAndRelease(
         		"INSERT INTO "+(new StudPosStatWrapper()).getTable().getInsertName()+
		    			" (JMBAG, sifVU, sifPosStat, datPocPosStat) VALUES ( "+
					studVURazred.JMBAG.getQuotedFormatted()+", "+
					studVURazred.sifVU.getQuotedFormatted()+", "+
					studVURazred.sifPosStat.getQuotedFormatted()+", "+
					studVURazred.datUpis.getQuotedFormatted()+
					")");
		
		// Copies the special status and the application key onto this student's non-parallel study
		// rows at this institution. NULL is written where status or usage is empty.
		DbStatement.executeUpdateAndRelease(
		"UPDATE "+(new StudStudijVUWrapper()).getTable().getUpdateName()+" SET sifPosStat = "+
			(studVURazred.sifPosStat.isNull()?"NULL":studVURazred.sifPosStat.getQuotedFormatted())+", "+
			"koristiPosStat = "+(studVURazred.koristiPosStat.isNull()?"NULL":studVURazred.koristiPosStat.getQuotedFormatted())+", "+
			"akGodinaRazred = "+studVURazred.akGodinaRazred.getQuotedFormatted()+", "+
			"rbrRokRazred = "+studVURazred.rbrRokRazred.getQuotedFormatted()+", "+
			"sifSmjerRazred = "+studVURazred.sifSmjerRazred.getQuotedFormatted()+", "+
			"rbrPrijavaRazred = "+studVURazred.rbrPrijavaRazred.getQuotedFormatted()+
			" WHERE JMBAG = "+studVURazred.stud.JMBAG.getQuotedFormatted()+
			" AND sifVU = "+
			studVURazred.sifVU.getQuotedFormatted()+" AND paralelniStudij = 'N'");

		// srediAAIPovezanostiOu runs only for data taken over under status 1, under the same three
		// Globals checks that napuniAAIPolja used.
		if ( Globals.isAAIEnabled(studVURazred.sifVU.getString()) &&
				Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(studVURazred.sifVU.getString(),2) &&
				Globals.isAutomaticAAIForAffiliation(studVURazred.sifVU.getString(), 2) &&
				uspjesnoPreuzetiAAIPodaci == true) {

			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediAAIPovezanostiOu ("+
			studVURazred.AAIuid.getQuotedFormatted()+", "+
			studVURazred.AAIkorisnickaOznaka.getQuotedFormatted()+", "+
			studVURazred.emailNaVU.getQuotedFormatted()+", "+
			studVURazred.oznDrzava.getQuotedFormatted()+", "+
			studVURazred.postOzn.getQuotedFormatted()+", "+
			studVURazred.ulicaBr.getQuotedFormatted()+", "+
			studVURazred.virtualIDstatus.getQuotedFormatted()+", "+
			studVURazred.JMBAG.getQuotedFormatted()+", NULL, 2, "+
			studVURazred.sifVU.getString()+", 1);");

		}
		return true;
      }catch (SQLException e){
         // Any failure shows the message and clears wOldOIB, so the next OIB entry repeats the
         // existing-student lookup, then returns false.
         setMessage(e);
 	 wOldOIB.setNull();
         return false;
      }
   }

   /** Prije brisanja moze se provjeravati integritet
   */
   protected boolean beforeDeleteCheck() {
      // No extra checks before delete; the wrapper's own delete path decides what is removed.
      return true;
   }

	protected boolean  afterDeletePreCommit() {
		// brisiIstud on the wrapper marks a student enrolled only at this institution. The user
		// must confirm that the student's master data go too, then brisiStudStudVU runs. Declining
		// or an SQL error returns false.
		if (studVURazred.brisiIstud) {
			if (!MessageDialog.askConfirm(this, "U ISVU je evidentiran upis studenta samo na ovo visoko učilište.\n"+
				"Brisanjem podataka o studentu na ovom visokom učilištu, \n"+
				"izbrisati će se i matični podaci o studentu\n"+
				"Želite li nastaviti s brisanjem ? ", "Potvrda brisanja")) return false;
			// izbrisati i iz studenta
			try {
				String stmt="EXECUTE PROCEDURE brisiStudStudVU ("+studVURazred.JMBAG.getQuotedFormatted()+")";
				DbStatement.executeUpdateAndRelease(stmt);
			} catch(SQLException e) {
            setMessage(e, wrapper);
				return false;
			}

		}
	    return true;
	}

   /** Poziva se nakon uspjesnog commita
   */
   protected void afterInsertPostCommit() {
		// The frame is cast by source: an R form must belong to an UpisStudRazredFrame and an M
		// form to an UpisStudDMFrame. On a flag from the frame it opens year enrollment and prints
		// a temporary password through a dialog whose ok() is called at once.
		if (this.izvorPodataka=="R") { // razredbeni postupak
			if	 (((UpisStudRazredFrame)this.frame).startUpGod()) ((UpisStudRazredFrame)this.frame).openUpisGodineFrame();
			if  (((UpisStudRazredFrame)this.frame).startPrintTempPsswd()) {
				PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(this.getParentFrame(), "Ispis privremene lozinke za Studomat");
				od.setLocation(GUIApplicationContext.getCenteredOnParent(od,this.getParentFrame()));
				od.ok();
			}
		} else {
			if	 (((UpisStudDMFrame)this.frame).startUpGod()) ((UpisStudDMFrame)this.frame).openUpisGodineFrame();
			if  (((UpisStudDMFrame)this.frame).startPrintTempPsswd()) {
				PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(this.getParentFrame(), "Ispis privremene lozinke za Studomat");
				od.setLocation(GUIApplicationContext.getCenteredOnParent(od,this.getParentFrame()));
				od.ok();
			}	
		}
	}
}
