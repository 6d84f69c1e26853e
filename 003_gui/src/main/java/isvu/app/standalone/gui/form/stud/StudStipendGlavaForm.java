/*
 * Shows one row of studStipendGlava, keyed by institution, scholarship provider, higher-education
 * institution, scholarship type and academic year. The three organisation rows are not prefetched,
 * and the institution key comes from Globals.temUstanova before both query and insert. The start
 * year is filled from the current academic year for the VU in the form, and entering a year sets
 * the end year to one more. Update and delete actions are refused. An insert is range-checked and
 * committed, then entry moves to the studStipendija2Lista grid. A delete asks for confirmation
 * when matching studStipendija rows exist.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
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
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.StudStipendGlavaWrapper;

import java.sql.SQLException;

/**
 * Forma koja implementira tablicu {@link isvu.db.wrapper.stud.StudStipendGlavaWrapper studStipendGlava}.
 * 
 * Simulacija kompozitne primarne veze između mastera i detaila.
 */
public class StudStipendGlavaForm extends FreeForm
{
  /**
   * Referenca na wrapper.
   */
  protected StudStipendGlavaWrapper studStipendGlava;
  
	/**
	 * Konstruktor.
	 */
	public StudStipendGlavaForm(FormFrame frame)
	{
		// The wrapper is built before the fields, because the fields bind to its columns.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    //Izbjegni prefetch FK-jeva
		rwec.setDetachPattern("/studStipendGlava/orgJedVU/*|" +
                          "/studStipendGlava/orgJedStipenditor/*|" +
		                      "/studStipendGlava/orgJedUstanova/*");
		// The field is assigned inside the call, so setWrapper and the later field setup use the
		// same wrapper object.
		setWrapper(studStipendGlava = new StudStipendGlavaWrapper(rwec));
		// Applies the wrapper's default ordering to the query result.
		studStipendGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
    // The "F.sifUstanova" name is also used by beforeQuery, so renaming it breaks that lookup.
    FormField sifUstanovaFF = new TextFormField("F.sifUstanova","Ustanova","",6,this);
    addFormField(sifUstanovaFF,studStipendGlava.sifUstanova);
    sifUstanovaFF.setDefaultToolTip("Šifra");

    FormField nazUstanovaFF = new TextFormField("F.nazUstanova","","",24,this);
    addFormField(nazUstanovaFF,studStipendGlava.orgJedUstanova.nazOrgJed);
    nazUstanovaFF.setDefaultToolTip("Naziv");
    nazUstanovaFF.setUserDefinedReportLongName("Naziv ustanove");
    simpleLayoutAddNewline();    
    
    FormField sifStipenditorFF = new TextFormField("F.sifStipenditor","Stipenditor","",6,this);
    addFormField(sifStipenditorFF,studStipendGlava.sifStipenditor);
    sifStipenditorFF.setDefaultToolTip("Šifra");

    FormField nazStipenditorFF = new TextFormField("F.nazStipenditor","","",24,this);
    addFormField(nazStipenditorFF,studStipendGlava.orgJedStipenditor.nazOrgJed);
    nazStipenditorFF.setDefaultToolTip("Naziv");
    nazStipenditorFF.setUserDefinedReportLongName("Naziv stipenditora");
    simpleLayoutAddNewline();    
    
    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this);
    addFormField(sifVUFF,studStipendGlava.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");

    FormField nazVUFF = new TextFormField("F.nazVU","","",24,this);
    addFormField(nazVUFF,studStipendGlava.orgJedVU.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv VU");
    simpleLayoutAddNewline();    
    
    FormField sifVrStipendijaFF = new TextFormField("F.sifVrStipendija","Vrsta stipendije","",3,this);
    addFormField(sifVrStipendijaFF,studStipendGlava.sifVrStipendija);
    sifVrStipendijaFF.setDefaultToolTip("Šifra");

    FormField opisVrStipendijaFF = new TextFormField("F.opisVrStipendija","","",24,this);
    // Reads vrStipendija, which the detach pattern does not exclude.
    addFormField(opisVrStipendijaFF,studStipendGlava.vrStipendija.opisVrStipendija);
    opisVrStipendijaFF.setDefaultToolTip("Opis");
    simpleLayoutAddNewline();    

    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,studStipendGlava.akGodina);
    
    // "/" is the label between the two year fields. Its report name is empty, so the pair reads as
    // one value.
    FormField akGodina2FF = new TextFormField("F.akGodina2","/","",4,this);
    addFormField(akGodina2FF,studStipendGlava.akGodina2);
    // An empty report name keeps this field from getting a separate title in reports.
    akGodina2FF.setUserDefinedReportLongName("");
    simpleLayoutAddNewline();        	
	}  

  /**
	 * Metoda koja se poziva prije početka querija. Postavlja
	 * vrijednosti master ključeva iz tekuće ustanove i aktualnu akademsku godinu.
	 */
	@Override
	public void beforeQuery()
	{
		// Presets the institution key and name from the current institution.
		setValue(getFormField("F.sifUstanova"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazUstanova"), Globals.temUstanova.nazOrgJed);
    // Uses the value already in F.sifVU, so the preset year depends on what that field holds when
    // this runs.
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
    wrapperToForm();
    // Focus skips to the provider, because the institution is already filled in.
    moveFocus(getFormField("F.sifStipenditor"));
	}
  
  /**
   * Provjerava je li akademska godina iz intervala 1970 - 2050.
   */
  @Override
  public boolean afterInsertCheck()
  {
    // Both ends are included: 1970 and 2050 pass, 1969 and 2051 are rejected, and the insert stops
    // with an alert.
    if (!(studStipendGlava.akGodina.getIntValue() >= 1970 && studStipendGlava.akGodina.getIntValue() <= 2050))
    {
      setMessage("Vrijednost akademske godine mora biti iz intervala \n" +
                 "1970 i 2050",Message.ALERT);
      return(false);
    }
    return(true);
  }  

  /**
   * Metoda koja se poziva prije početka inserta. 
   * Podesiti vrijednost master ključeva da ne trebaju na ekran.
   */
  @Override
  public void beforeInsert()
  {
    //sve je isto kao i kod querija, uz iskljuceni check ustanove
    disableCheckAreaNode("/studStipendGlava/orgJedUstanova");
    // The institution check is off only while beforeQuery presets the institution fields, and it
    // is turned back on straight after. Swapping these calls would run the check during the
    // preset.
    beforeQuery();
    enableCheckAreaNode("/studStipendGlava/orgJedUstanova");
  }
  
  public void afterFieldInput()
  {
    // Only input in the start-year field with a non-null value sets F.akGodina2 to that value plus
    // one.
    if (isFocusedField("F.akGodina") && !studStipendGlava.akGodina.isNull())
    {
      //postavi i drugu akademsku godinu
      setValue(getFormField("F.akGodina2"),studStipendGlava.akGodina.getIntValue() + 1);
    }
    // Runs after every field input, whether or not the end year changed.
    wrapperToForm();
  }
  		
	/**
	 * Izmjena i brisanje nisu dozvoljeni.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action)
	{
		// Only update and delete are refused, so insert stays available through the parent's
		// rules.
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) return(false);		
		return(super.isActionPermittedRoot(action));
	}	

	/**
	 * Poziva se ukoliko je uspješno napravljen
	 * insert od strane korisnika.
	 */
	@Override
	public void confirmInsert(boolean byUser)
	{
		// Follows the same check, pre-commit and commit sequence as other master forms. A failed
		// check does nothing more.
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
					// A commit error shows the message, resets the cursor and returns before the
					// form is switched to view mode.
					setMessage(e); focusToFirstField();
					frame.setDefaultCursor(); return;
				}

				// After the insert the form shows just that row, so position and maximum are 1.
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
   * Ovu metodu koristiti za check koji se treba izvršiti prije samog brisanja
   * (i prije <kod>commit()</kod>). Vraća true ako je sve u redu.
   * Ako postoje stipendije, traži potvrdu korisnika.
   */
  @Override
  protected boolean beforeDeleteCheck()
  {
    // Counts studStipendija rows matching all five key columns of this row, with the values quoted
    // straight into the SQL text.
    String upit = "SELECT COUNT(*) FROM studStipendija" +
                  " WHERE sifVU = " + studStipendGlava.sifVU.getQuotedFormatted() +
                  " AND sifStipenditor = " + studStipendGlava.sifStipenditor.getQuotedFormatted() +
                  " AND sifUstanova = " + studStipendGlava.sifUstanova.getQuotedFormatted() +
                  " AND sifVrStipendija = " + studStipendGlava.sifVrStipendija.getQuotedFormatted() +
                  " AND akGodina = " + studStipendGlava.akGodina.getQuotedFormatted();
    IntegerField count = new IntegerField();
    try
    {
      DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] { count });
      // A count of 0 lets the delete go ahead with no dialog.
      if (count.getIntValue() <= 0) return(true);
      if (!MessageDialog.askConfirm(this,"Izbrisat će se sve stipendije stipenditora za prikazano visoko učilište za akademsku godinu\n" +
                                         " koje evidentira ustanova !!! \n" +
                                         "Želite li nastaviti s brisanjem ? ","Potvrda brisanja"))
        return(false);
      return(true);
    }
    catch (SQLException e)
    {
      // A query error blocks the delete by returning false.
      setMessage(e);
      return(false);
    }
  } 

	/**
	 * Obrada nakon finalnog insert-a: pokreće unos u listi stipendija
	 * i postavlja fokus na smjer.
	 */
	@Override
	public void afterInsertPostCommit()
	{
		// Starts an insert in the form named "studStipendija2Lista" and moves focus to its
		// F.sifSmjer field. The casts assume that form is a GridForm.
		frame.getForm("studStipendija2Lista").executeAction("Unesi (F8)");
		moveFocus(((GridForm)frame.getForm("studStipendija2Lista")).getFormField("F.sifSmjer"));
		((GridForm)frame.getForm("studStipendija2Lista")).setLastFocusedComponent();
	}
  
  
}
