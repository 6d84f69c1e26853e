/*
 * Provides a grid of a student's final or graduate thesis defenses, bound to a
 * DiplStudObranaWrapper that also carries the related thesis, overall grade and hall rows, with
 * the newest defense listed first. GridForm lifecycle hooks drive the behaviour. Updates are
 * refused unless the row is the highest defense number. Inserts get the next number proposed and,
 * for a single-row cursor, the deadline's defense date. Typing the short grade resolves it to a
 * grade code through a stored procedure. The hooks share the grade snapshot and the
 * generirajBrZapisnik flag, which enableBrZapisnik sets before afterInsertRowCheck reads it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudObranaWrapper;

import java.sql.SQLException;

/** Forma s popisom obrana završnog/diplomskog rada studenta
 *
 * @see GridForm
 */
public class DiplStudObranaListaForm extends GridForm
{	
	/**
	 * Short grade as it stood when editing began or was last resolved; afterFieldInput compares
	 * against it so the grade lookup runs only when the typed value actually changed.
	 */
	private WrapperField		wf_kratOcjenaDiplObranaUkZaVU = new CharField();;
	/**
	 * Pass flag of the current overall grade: "N" when there is no grade code, otherwise oznProlaz
	 * read from the ocjena table for that code.
	 */
	private WrapperField		oznProlazOcjeneObrane = new CharField();
	private boolean 			uspjesanPrenos;
	/**
	 * Set by enableBrZapisnik; when true the record-number field cannot take focus and
	 * afterInsertRowCheck asks the database for the number instead.
	 */
	private	boolean				generirajBrZapisnik = false;
	/**
	 * Overwritten by getIzgledDokumenata when its query succeeds; on an SQL error it keeps the
	 * value it had.
	 */
	int intIzgledDokumenata = 2;
	
	protected DiplStudObranaWrapper diplStudObrana;
	
	/** Kreira novu formu.
	 * @param frame okvir forme.
	 * @param title naslov forme koji se pojavljuje u naslovnoj traci.
	 */
	public DiplStudObranaListaForm(FormFrame frame, String title)
	{
		// The wrapper must exist before the fields are built, because setDefaultFormFields binds
		// every field to a diplStudObrana column; addToForm comes last, once both are in place.
		super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();		 
		addToForm();
	}
	
	/** Kreira novu formu. 
	 * @param frame okvir forme.
	 */
	public DiplStudObranaListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
        setDefaultFormFields();
		addToForm();
	}

    /** Dodjeljuje osnovni user wrapper modul
     */
    public void setDefaultWrapper()
    {
		// Each path in the attach pattern names a related row joined onto a defense, so the
		// diplStud, ocjenaDiplObranaUk and dvorana members hold data; the fetch-field list below
		// names the same three.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(	"/diplStudObrana/diplStud|" +
								"/diplStudObrana/ocjenaDiplObranaUk|" +
								"/diplStudObrana/dvorana");
		diplStudObrana = new DiplStudObranaWrapper(rwec);
        
	   	setWrapper(diplStudObrana);
		// Descending rbrObrana puts the latest defense in the first row.
		diplStudObrana.setOrderBy(	new WrapperField [] {diplStudObrana.rbrObrana},
									new String 		 [] {"DESC"});
   	 	setFetchFields(new Object[] {
				diplStudObrana,
				diplStudObrana.diplStud,
				diplStudObrana.ocjenaDiplObranaUk,
				diplStudObrana.dvorana });
        
    }
    
    /** Dodjeljuje osnovna form polja
     */
    public void setDefaultFormFields()
    {
 		FormField sifVUFF = new TextFormField(
            "F.sifVU",
            "Visoko učilište",
            "",
            4,
            this);
        
		addFormField(
            sifVUFF,
            diplStudObrana.sifVU, false);
 
 		FormField sifSmjerFF = new TextFormField(
            "F.sifSmjer",
            "Element strukt. studija",
            "",
            4,
            this);
        
		addFormField(
            sifSmjerFF,
            diplStudObrana.sifSmjer, false);
                        
		FormField diplStudParalelniStudijFF = new TextFormField(
            "F.diplStudParalelniStudij",
            "Paralelni studij",
            "",
            2,
            this);
        
		addFormField(
            diplStudParalelniStudijFF,
            diplStudObrana.diplStud.paralelniStudij, false, true);
	
	   	FormField diplStudOznOsobaFF = new TextFormField(
            "F.diplStudOznOsoba",
            "Osoba",
            "",
            5,
            this);
        
 		addFormField(
             diplStudOznOsobaFF,
             diplStudObrana.diplStud.oznOsoba, false, true);

	   	FormField diplStudRbrTemaFF = new TextFormField(
            "F.diplStudRbrTema",
            "Rbr. teme",
            "",
            2,
            this);
        
 		addFormField(
             diplStudRbrTemaFF,
             diplStudObrana.diplStud.rbrTema, false, true);

	   	FormField diplStudSifPredFF = new TextFormField(
            "F.diplStudSifPred",
            "Šifra predmeta",
            "",
            4,
            this);
        
		addFormField(
            diplStudSifPredFF,
            diplStudObrana.diplStud.sifPred, false, true);
        
   	    FormField diplStudRbrDiplZadatakFF = new TextFormField(
            "F.diplStudRbrDiplZadatak",
            "Rbr. zadatka",
            "",
            15,
            this);
        
		addFormField(
            diplStudRbrDiplZadatakFF,
            diplStudObrana.diplStud.rbrDiplZadatak, false, true);

		
		FormField JMBAGFF = new TextFormField(
            "F.JMBAG",
            "Student",
            "",
            7,
            this);
 
 		addFormField(
            JMBAGFF,
            diplStudObrana.JMBAG, false, true);
        
   	    FormField datumDiplRokFF = new TextFormField(
            "F.datumDiplRok",
            "Datum roka",
            "",
            7,
            this);
        
		addFormField(
            datumDiplRokFF,
            diplStudObrana.datumDiplRok, false, true);		

	   	FormField rbrObranaFF = new TextFormField(
            "F.rbrObrana",
            "Redni broj obrane",
            "",
            3,
            this);
        
 		// rbrObrana is the only field here added with the first flag set to true.
 		addFormField(
             rbrObranaFF,
             diplStudObrana.rbrObrana, true, true);             
		
		
	   	FormField datumObranaFF = new TextFormField(
            "F.datumObrana",
            "Datum obrane",
            "",
            7,
            this);
        
 		addFormField(
             datumObranaFF,
             diplStudObrana.datumObrana);		

	   	FormField brZapisnikFF = new TextFormField(
            "F.brZapisnik",
            "Broj zapisnika",
            "",
            15,
            this);
        
		addFormField(
            brZapisnikFF,
            diplStudObrana.brZapisnik);
            
	   	FormField sifOcjenaDiplObranaUkFF = new TextFormField(
            "F.sifOcjenaDiplObranaUk",
            "Šifra ukupne ocjene obrane",
            "",
            2,
            this);
        
		addFormField(
            sifOcjenaDiplObranaUkFF,
            diplStudObrana.sifOcjenaDiplObranaUk, false, true);

		FormField kratOcjenaDiplObranaUkZaVUFF = new TextFormField(
            "F.kratOcjenaDiplObranaUkZaVU",
            "Ukupna ocjena obrane",
            "",
            3,
            this);
        
		addFormField(
            kratOcjenaDiplObranaUkZaVUFF,
            diplStudObrana.kratOcjenaDiplObranaUkZaVU);
            
	   	FormField satObranaOdFF = new TextFormField(
            "F.satObranaOd",
            "Početak obrane",
            "",
            4,
            this);
        
  		addFormField(
            satObranaOdFF,
            diplStudObrana.satObranaOd);        
		
		FormField sifDvoranaObranaFF = new TextFormField(
            "F.sifDvoranaObrana",
            "Dvorana",
            "",
            4,
            this);
        
 		addFormField(
            sifDvoranaObranaFF,
            diplStudObrana.sifDvoranaObrana);

		FormField dvoranaOznDvoranaFF = new TextFormField(
            "F.dvoranaOznDvorana",
            "Oznaka dvorane",
            "",
            25,
            this);
        
 		addFormField(
            dvoranaOznDvoranaFF,
            diplStudObrana.dvorana.oznDvorana);

	   	FormField opisMjestoObranaFF = new TextFormField(
            "F.opisMjestoObrana",
			"Opis mjesta obrane",
            "",
			30,
            this);
        
		addFormField(
            opisMjestoObranaFF,
            diplStudObrana.opisMjestoObrana);

		// The grade field is enabled for query, update and input, since afterFieldInput depends on
		// the user typing into it.
		kratOcjenaDiplObranaUkZaVUFF.setQueryEnabled(true);
		kratOcjenaDiplObranaUkZaVUFF.setUpdateEnabled(true);
		kratOcjenaDiplObranaUkZaVUFF.setInputEnabled(true);
		kratOcjenaDiplObranaUkZaVUFF.setUserDefinedReportLongName("Ukupna ocjena obrane");

	   	FormField napomenaDiplObranaFF = new TextFormField(
            "F.napomenaDiplObrana",
            "Napomena",
            "",
            30,
            this);
        
  		addFormField(
            napomenaDiplObranaFF,
            diplStudObrana.napomenaDiplObrana);
    }
    
	/**
	 * Only the latest defense for the same institution, study element, student and deadline may be
	 * changed. Example: defenses 1, 2 and 3 exist and row 2 is edited; 3 != 2, so an error is
	 * shown and false refuses the update.
	 */
	protected boolean beforeUpdateRowCheck()
	{
		if(getMaxRbrObrana() != diplStudObrana.rbrObrana.getIntValue()) {
			MessageDialog.error(
				"Izmjena je dozvoljena samo za zadnju obranu!", "Izmjena nije moguća");
			return false;
		}
		return true;
	}

	// Pamti trenutnu ocjenu radi kasnije usporedbe u afterFieldInput
	public void beforeUpdateRow()
	{
		// Refreshes the document layout and the record-number mode before the row is edited.
		getIzgledDokumenata();
		enableBrZapisnik();

		wf_kratOcjenaDiplObranaUkZaVU.setValue(
			diplStudObrana.kratOcjenaDiplObranaUkZaVU.getValue());
		// No grade code means no lookup is needed and the flag is "N".
		if(diplStudObrana.sifOcjenaDiplObranaUk.isNull()) {
			oznProlazOcjeneObrane.setValue("N");
			} else {
			try	{
				// On an SQL error only a message is shown, and oznProlazOcjeneObrane keeps its
				// previous value.
				DbStatement.executeSelectIntoAndRelease(
					"SELECT oznProlaz FROM ocjena "
					 + "WHERE sifOcjena = "
					 +	diplStudObrana.sifOcjenaDiplObranaUk.getQuotedFormatted()
					 + ";",
					new WrapperField[] 	{oznProlazOcjeneObrane});
			} catch(SQLException sqle) {
				setMessage(sqle.getMessage());
			}
		}
	}

	public void beforeInsertRow()
	{
		getIzgledDokumenata();
		// Clearing the snapshot makes any grade typed into the new row count as a change in
		// afterFieldInput.
		wf_kratOcjenaDiplObranaUkZaVU.setNull();
		oznProlazOcjeneObrane.setValue("N");
		// Proposes the next defense number. Example: the highest stored is 2, so 3 is filled in;
		// with no defenses getMaxRbrObrana gives 0 and the proposal is 1. Focus then skips to the
		// defense date.
		if(diplStudObrana.rbrObrana.isNull()) {
			setValue(getFormField("F.rbrObrana"), getMaxRbrObrana() + 1);
			wrapperToForm();
			moveFocus(getFormField("F.datumObrana"));
		}
		// Only when the cursor holds exactly one row and no date was typed is the defense date
		// defined for the deadline copied in.
		if(getDbCursor().getRowCount() == 1 && diplStudObrana.datumObrana.isNull()) {
			String upit =
				"SELECT datumDiplVrDan FROM diplRokVrDan "
				+ "WHERE sifVU = " + diplStudObrana.sifVU.getQuotedFormatted()
				+ " AND sifSmjer = " + diplStudObrana.sifSmjer.getQuotedFormatted()
				+ " AND datumDiplRok = " + diplStudObrana.datumDiplRok.getQuotedFormatted()
				+ " AND sifDiplVrDan = 4"; // 4 = Datum obrane;
			try 
			{
				// A false result means no date row exists; the user is told and the date stays
				// empty. Otherwise the date is shown and focus moves to the record number.
				if(!DbStatement.executeSelectIntoAndRelease(
					upit, 
					new WrapperField[]{
						diplStudObrana.datumObrana})) {
					MessageDialog.information(
						"Datum obrane za završni/diplomski rok "
						+ diplStudObrana.datumDiplRok.getFormatted()
						+ " nije definiran.\n"
						+ "Poželjno je definirati datum obrane za svaki rok,\n"
						+ "u protivnom se mora unijeti za svakog studenta posebno."
						);
				} else {
					wrapperToForm();
					moveFocus("F.brZapisnik");
				}
			} catch (SQLException e){
				setMessage(e.getMessage());
			}		
		}
		// Runs after the prefill so the record-number field's focus state and generirajBrZapisnik
		// match this institution and study element.
		enableBrZapisnik();
	}


   	/**
   	 * Returns the highest rbrObrana stored for the current institution, study element, student and
   	 * deadline. MAX over no rows yields NULL, which becomes 0, as does a failed query after its
   	 * message is shown.
   	 */
   	private int	 getMaxRbrObrana()
	{
		SmallintField maxRbrObrana = new SmallintField(); maxRbrObrana.setNull();
		try {
			String upit = 
				"SELECT MAX (rbrObrana) FROM diplStudObrana "
				+ "WHERE "
				+ " sifVU = " + diplStudObrana.sifVU.getQuotedFormatted()
				+ " AND sifSmjer = " + diplStudObrana.sifSmjer.getQuotedFormatted()
				+ " AND jmbag = " + diplStudObrana.JMBAG.getQuotedFormatted()
				+ " AND datumDiplRok = " + diplStudObrana.datumDiplRok.getQuotedFormatted()
				;
			DbStatement.executeSelectIntoAndRelease(
				upit,
				new WrapperField[] {
					maxRbrObrana
				});
		} catch (SQLException e) {
			setMessage(e.getMessage());
		}
		if(maxRbrObrana.isNull())
			maxRbrObrana.setValue(0);
		return maxRbrObrana.getIntValue();
	}


    /** Pri promjeni ukupne ocjene dohvaća pripadnu šifru ocjene
    */
	protected final void afterFieldInput()
    {							
		// Acts only while focus is on the grade field and the typed grade differs from the
		// snapshot, so leaving the field unchanged costs no query.
		if(isFocusedField("F.kratOcjenaDiplObranaUkZaVU") && 
			!diplStudObrana.kratOcjenaDiplObranaUkZaVU.getValue().equals(
			wf_kratOcjenaDiplObranaUkZaVU.getValue())) 
		{
			if(!diplStudObrana.kratOcjenaDiplObranaUkZaVU.isNull()) {
				// vratiECTSOcjenu receives the typed grade and the organisational unit from
				// Globals.temUstanova and writes the matching code into sifOcjenaDiplObranaUk; a
				// null result means the grade is unknown there, so an alert is shown and focus
				// returns.
				String upit = 
					"EXECUTE PROCEDURE vratiECTSOcjenu("
					+ diplStudObrana.kratOcjenaDiplObranaUkZaVU.getQuotedFormatted()
					+ ", "
					+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()
					+ ")";
				try {
					DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] 	{diplStudObrana.sifOcjenaDiplObranaUk});
						if (diplStudObrana.sifOcjenaDiplObranaUk.isNull())	
						{
							setMessage("Ocjena " 
								+ getFormField("F.kratOcjenaDiplObranaUkZaVU").getWrapperField().getFormatted()
								+ " ne postoji na visokom učilištu " 
								+ Globals.temUstanova.nazOrgJed.getFormatted(), 
								Message.ALERT);
							moveFocus("F.kratOcjenaDiplObranaUkZaVU");
						}
				} catch (SQLException e) {
					setMessage(e.getMessage());
				}
			} else {
				// An emptied grade also clears the grade code.
				diplStudObrana.sifOcjenaDiplObranaUk.setNull();
			}
			// Updating the snapshot stops later afterFieldInput calls from repeating the lookup
			// for the same value.
			wf_kratOcjenaDiplObranaUkZaVU.setValue(
				diplStudObrana.kratOcjenaDiplObranaUkZaVU.getValue());
		}

		// Copies wrapper values to the form on every call, so a resolved or cleared code appears
		// immediately.
		wrapperToForm();
	}
	
	
    protected void afterInsertRow()
    {
		if(diplStudObrana.JMBAG.isNull()) return;
    }


    /**
     * Each committed update, insert and delete refreshes the master form through refetchGlava.
     */
    public void afterUpdatePostCommit()
    {
		refetchGlava();
    }

    
    public void afterInsertPostCommit()
    {
		refetchGlava();
    }

    
    public void afterDeletePostCommit()
    {
		refetchGlava();
    }
	

	protected void refetchGlava()
	{
		// The master form must be a FreeForm or the cast throws ClassCastException; it is
		// refetched only when its F.sifVU value equals 36.
		FreeForm diplStudForm = (FreeForm)getMasterForm();
		if(
			diplStudForm.getFormField(
				"F.sifVU"
			 ).getWrapperField().getIntValue() ==
				36) {
			diplStudForm.refetchSingleForm();
		}
	}

	
	private void enableBrZapisnik()
	{
		CharField genBrZapisnik = new CharField();
		// The procedure receives the institution, the study element and 13, and returns "D" when
		// record numbers are generated, which locks the field; any other answer leaves it for
		// manual entry.
		String upit = 
			"EXECUTE PROCEDURE trebaGenBrojVrDokumSmjer ("
			+ diplStudObrana.sifVU.getQuotedFormatted()
			+ ","
			+ diplStudObrana.sifSmjer.getQuotedFormatted()
			+ ", 13)";
		try {
			DbStatement.executeSelectIntoAndRelease(
				upit,	new WrapperField [] {genBrZapisnik});
			} catch (SQLException e) {
				setMessage (e);
				// On an SQL error the method returns early, leaving the flag and the field's focus
				// state as they were.
				return;
			}
			if(genBrZapisnik.getString().equals("D")) {
					generirajBrZapisnik = true;
					setFocusEnabled("F.brZapisnik", false);
			} else {
				generirajBrZapisnik = false;
				setFocusEnabled("F.brZapisnik", true);
			}
	}
	
	
	/** Metoda namjenjena za potvrdu završetka akcija u korisničkim formama	
	*/
	protected boolean potvrdaZavrsetka()
	{
		return true;
	}	


	/** Po potrebi generira broj zapisnika prije potvrde unosa
    */
	protected boolean afterInsertRowCheck()
	{
		// When numbers are generated, genBrojVrDokumSmjer returns an integer stored in brZapisnik
		// as its decimal string; an SQL error returns false so the insert is not confirmed.
		if(generirajBrZapisnik) {
			IntegerField intBrZapisnik = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE genBrojVrDokumSmjer ("	+ 
					diplStudObrana.sifVU.getQuotedFormatted()		+ " , " +
					diplStudObrana.sifSmjer.getQuotedFormatted()	+ ", 13)",
					new WrapperField [] {intBrZapisnik});
				diplStudObrana.brZapisnik.setValue(Integer.toString(
					intBrZapisnik.getIntValue()));
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}
		}
		// potvrdaZavrsetka returns true here; being protected, it can be overridden to add a final
		// confirmation.
		return potvrdaZavrsetka();
	}
				
				
	protected boolean afterUpdateRowCheck()
	{
		return potvrdaZavrsetka();
	}
	
	
	protected void afterUpdateRow()
	{
		System.out.println("afterUpdateRow");
		// Reuses the insert hook after an update.
		afterInsertRow();
	}
	
	
	protected boolean beforeDeleteRowCheck()
	{
		return true;
	}
		
    

	/**
	 * The child form f supplies F.paralelniStudij and F.nazSmjer. It generates a decision number,
	 * inserts the rjesGlavniStudij row, reads the name of the finished study and shows a summary.
	 * Any SQLException skips the remaining steps, clears uspjesanPrenos and shows the message.
	 */
	public void transferDataFromSelectionChild(ClassicForm f)
  	{
	
		IntegerField genBrRjes = new IntegerField();
		CharField nazSmjer = new CharField();
		
		try {
			DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE genBrojRjesGlavniStudij"
				+ "(" + diplStudObrana.sifVU.getQuotedFormatted() + ") ",
				new WrapperField [] 
				{genBrRjes});

			// Values are given without a column list, so their order must match the column order
			// of rjesGlavniStudij; today's date is written as dd.MM.yyyy.
			DbStatement.executeUpdateAndRelease("INSERT INTO rjesGlavniStudij VALUES ("
				+ diplStudObrana.JMBAG.getQuotedFormattedForInsert()
				+ ", "
				+ diplStudObrana.sifVU.getQuotedFormattedForInsert()
				+ ", "
				+ diplStudObrana.diplStud.paralelniStudij.getQuotedFormattedForInsert()
				+ ", "
				+ "'" 
				+ DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy") 
				+ "'"
				+ ", "
				+ f.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormattedForInsert()
				+ ", "
				+ "null"
				+ ", "
				+ genBrRjes.getQuotedFormattedForInsert()
				+ ", "
				+ "2"
				+ ", "
				+ "null"
				+ ")");

			DbStatement.executeSelectIntoAndRelease("SELECT getNazSmjerOnParalelStudij (sifVU, JMBAG, paralelniStudij)"
				+ "FROM studStudijVU "
				+ "WHERE JMBAG = " + diplStudObrana.JMBAG.getQuotedFormatted()
				+ " AND sifVU = " + diplStudObrana.sifVU.getQuotedFormatted()
				+ " AND paralelniStudij = " + diplStudObrana.diplStud.paralelniStudij.getQuotedFormatted(),
				new WrapperField [] {nazSmjer});

			MessageDialog.information(
				"Studentu je evidentiran završetak studija \"" 
				+ nazSmjer.getFormatted() 
				+ "\" s datumom " + diplStudObrana.datumObrana.getQuotedFormatted() + "\n"
				+ "Novi glavni studij studenta je "
				+ f.getFormField("F.paralelniStudij").getWrapperField().getFormatted()
				+ " - "
				+ f.getFormField("F.nazSmjer").getWrapperField().getFormatted(),
				"Obavijest o ažuriranju");
				
		} catch (SQLException e) {
				uspjesanPrenos = false;
				setMessage (e);
		}	
		
	}

	/**
	 * Reads the document layout for the current study element's study level into
	 * intIzgledDokumenata.
	 */
	private void getIzgledDokumenata()
	{
		SmallintField izgledDokumenata = new SmallintField();
		try {
			DbStatement.executeSelectIntoAndRelease(
				"SELECT getIzgledDokumenata(sifRazStudij) FROM smjer "
				+ " WHERE sifVU = " + diplStudObrana.sifVU.getQuotedFormatted()
				+ " AND sifSmjer = " + diplStudObrana.sifSmjer.getQuotedFormatted(),
				new WrapperField [] {izgledDokumenata});
			intIzgledDokumenata = izgledDokumenata.getIntValue();
		} catch (SQLException e) {
			setMessage(e);
		}	
	}

}
