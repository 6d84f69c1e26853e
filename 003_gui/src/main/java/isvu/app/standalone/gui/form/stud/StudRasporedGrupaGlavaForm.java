/*
 * Shows one row of studRasporedGrupaGlava: the current institution with its name and generic
 * institution's name, plus a student with name, surname and local number. The constructor builds
 * the wrapper, then binds text fields to its columns, then adds them to the form. Before a query
 * the institution key and names are copied from Globals.temUstanova. Delete, insert and update
 * actions are refused. After a committed insert, entry moves to the studRasporedGrupa2 grid form,
 * and a delete asks for confirmation when the student still has group rows.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;
import isvu.db.wrapper.stud.StudRasporedGrupaGlavaWrapper;

import java.sql.SQLException;

/**
 * Forma za unos glave rasporeda u grupu.
 * Servisira tablicu {@link isvu.db.wrapper.stud.StudRasporedGrupaGlavaWrapper studRasporedGrupaGlava}.
 * 
 * Simulacija kompozitne primarne veze između mastera i detaila.
 * 
 */
public class StudRasporedGrupaGlavaForm extends FreeForm
{
  /**
   * Referenca na wrapper.
   */
  protected StudRasporedGrupaGlavaWrapper studRasporedGrupaGlava;

	/**
	 * Konstruktor.
	 * @param frame referenca na frame u kojem se forma nalazi.
	 */
	public StudRasporedGrupaGlavaForm(FormFrame frame)
	{
		// The wrapper must exist before the fields are bound, because the field setup reads
		// wrapper members such as studRasporedGrupaGlava.sifVU.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern also loads the institution, its generic institution, the student and
		// the studVUOP row, which the name and local-number fields read.
		rwec.setAttachPattern("/studRasporedGrupaGlava/orgJed|/studRasporedGrupaGlava/orgJed/genOrgJed|/studRasporedGrupaGlava/stud|/studRasporedGrupaGlava/studVUOP");
		studRasporedGrupaGlava = new StudRasporedGrupaGlavaWrapper(rwec);
		setWrapper(studRasporedGrupaGlava);
		studRasporedGrupaGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
    // The "F.sifVU" field name is also looked up in beforeQuery, so renaming it here breaks that
    // lookup.
    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
    addFormField(sifVUFF,studRasporedGrupaGlava.sifVU);
    sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
    sifVUFF.setUserDefinedReportLongName("Visoko učilište");

    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","","",40,this);
    addFormField(nazOrgJedFF,studRasporedGrupaGlava.orgJed.nazOrgJed);
    nazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta");
    nazOrgJedFF.setUserDefinedReportLongName("Naziv");    

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",24,this);
    addFormField(orgJedNazGenOrgJedFF,studRasporedGrupaGlava.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");    

    // Starts a new layout row, so the student fields sit below the institution fields.
    simpleLayoutAddNewline();

    FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",8,this);
    addFormField(JMBAGFF,studRasporedGrupaGlava.JMBAG);
    JMBAGFF.setDefaultToolTip("JMBAG");
    JMBAGFF.setUserDefinedReportLongName("JMBAG");
    
    FormField imeStudFF = new TextFormField("F.imeStud","","",25,this);
    addFormField(imeStudFF,studRasporedGrupaGlava.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime");

    FormField prezStudFF = new TextFormField("F.prezStud","","",25,this);
    addFormField(prezStudFF,studRasporedGrupaGlava.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime");

    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari","","",10,this);
    addFormField(mbrStudStariFF,studRasporedGrupaGlava.studVUOP.mbrStudStari);
    mbrStudStariFF.setDefaultToolTip("Lokalni matični broj");
  }  

	/**
	 * Vraca true ako korisnik ima pravo izvrsiti
	 * zadanu akciju dana akcionim stringom.
	 * Brisanje, unos i izmjena nisu dozvoljeni.
	 */
	@Override
	public boolean isActionPermittedRoot(String action)
	{
		// Matches the exact action labels, shortcut key included, so a label with different text
		// is not refused here.
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
			return(false);
		return(super.isActionPermittedRoot(action));
	}	

	@Override
	public boolean isActionPermittedLookup(String action)
	{
		// Refuses the same three actions when the form runs in lookup mode.
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
			return(false);
		return(super.isActionPermittedLookup(action));
	}

  /**
   * Metoda koja se poziva prije početka querija. Postavlja
   * vrijednosti master ključeva iz tekuće ustanove.
   */
  @Override
  public void beforeQuery()
  {
  	// Presets the master key from the current institution so the query covers only that
  	// institution.
  	setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
  	setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
  	setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
  	// Runs after all three values are set, so they reach the displayed fields together.
  	wrapperToForm();	
  }  
  
	/**
	 * Poziva se ukoliko je uspješno napravljen
	 * insert od strane korisnika.
	 */
	@Override
	public void confirmInsert(boolean byUser)
	{
		// The commit runs only when both the check and the pre-commit step return true.
		if (defaultAfterInsertCheck())
		{
			if (defaultAfterInsertPreCommit())
			{
				try
				{
					commitWork();
				}
				catch (SQLException e)
				{
					// On a failed commit the method returns early, leaving the form state as it
					// was and skipping the post-commit step.
					setMessage(e); focusToFirstField();
					frame.setDefaultCursor(); return;
				}

				// Only the inserted row is shown, so position and maximum are both set to 1.
				counter.setPos(1); counter.setMax(1); setNavigation(1,1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView(); refresh(); formToQbeStrings();
				wrapper.saveMFQbeStrings(); frame.permitClosing();
				fireFormEvent(1,1202,-2);
				focusToFirstField();

				defaultAfterInsertPostCommit();
			}
			else afterInsertPreCommitFailed();

		}
	}
	
  /**
   * Obrada nakon finalnog insert-a: pokreće unos u detail formi
   * i postavlja fokus na predmet.
   */
  @Override
  public void afterInsertPostCommit()
	{
    // Finds the detail form by the name "studRasporedGrupa2" and starts an insert there; the cast
    // on the next line assumes that form is a GridForm.
    frame.getForm("studRasporedGrupa2").executeAction("Unesi (F8)");
   	moveFocus(((GridForm)frame.getForm("studRasporedGrupa2")).getFormField("F.sifPred"));
	}

  /**
   * Ovu metodu koristiti za check koji se treba izvršiti prije samog brisanja
   * (i prije <kod>commit()</kod>). Vraća true ako je sve u redu.
   * Ako student ima grupe, traži potvrdu korisnika.
   */
  @Override
  protected boolean beforeDeleteCheck()
	{
    StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
    // Counts studGrupaZaNast2 rows with the same JMBAG and sifVU; the quoted values are placed
    // directly into the SQL text.
    String upit = "SELECT COUNT(*) FROM " + studGrupaZaNast2Wrapper.getTableSelectName() + " studGrupaZaNast " +
                  " WHERE JMBAG = " + studRasporedGrupaGlava.JMBAG.getQuotedFormatted() + 
                  "   AND sifVU = " + studRasporedGrupaGlava.sifVU.getQuotedFormatted();
    IntegerField count = new IntegerField();
    try
    {
      DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] { count });
      // A count of 0 allows the delete with no dialog.
      if (count.getIntValue() <= 0) return(true);
      if (!MessageDialog.askConfirm(this,"Izbrisat će se sve grupe za zadanog studenta!!! \n" +
                                         "Želite li nastaviti s brisanjem ? ","Potvrda brisanja"))
        return(false);
      return(true);
    }
    catch (SQLException e)
    {
      // A failed count query blocks the delete, because false is returned.
      setMessage(e);
      return(false);
    }
	}
  
}
