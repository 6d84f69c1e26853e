/*
 * Runs a single-form frame for cancelling a student's completion of study, with a list window and
 * lookups for the institution, the student and the honours. The student lookup frame depends on
 * Globals.isPDS. When a student lookup opens, customizeOpening copies the master form's F.sifVU
 * and F.JMBAG into the child's query-by-example fields. If sifVU is set, it also narrows the
 * child's query with an EXISTS subquery over study and year-enrolment tables. After a save,
 * saveContext refetches the parent frame's default form. init must have run before
 * customizeOpening, which reads the form that init creates.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ZavrsetakStudijStudStornoForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpisGodineWrapper;

public class ZavrsetakStudijStudStornoFrame extends ClassicFormFrame
{
  /**
   * Each NAME/TITLE/MENU/CLASS group is passed together to bindList or bindLookup. The CLASS value
   * is the fully qualified name of the frame class for that window.
   */
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_LISTA_NAME = "zavrsetakStudijStudStorno_lista";
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_LISTA_TITLE = "Lista-Storno zavr\u0161etka studija";
  public static final String ZAVRSETAKSTUDIJSTUDSTORNO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZavrsetakStudijStudStornoListaFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVU_MENU = "Student na visokom u\u010dili\u0161tu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
  public static final String STUDVUPDS_NAME = "studentVUPDS";
  public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";
  public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
  public static final String CUMLAUDE_LISTA_NAME = "cumLaude_lista";
  public static final String CUMLAUDE_LISTA_TITLE = "Lista-Pohvale";
  public static final String CUMLAUDE_LISTA_MENU = "Lista-Pohvale";
  public static final String CUMLAUDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.CumLaudeMLListaFrame";
  public static final String ZAVRSETAKSTUDIJSTUD_NAME = "zavrsetakStudijStud";
  public static final String ZAVRSETAKSTUDIJSTUD_TITLE = "Zavr\u0161etak studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUD_MENU = "Zavr\u0161etak studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUD_CLASS = "isvu.app.standalone.gui.frame.stud.ZavrsetakStudijStudMDFrame";

  /**
   * Created in init and read by customizeOpening, so it stays null until init has run.
   */
  protected ZavrsetakStudijStudStornoForm zavrsetakStudijStudStornoForm;

  public ZavrsetakStudijStudStornoFrame()
  {
    // Under the PDS flag, context help for this frame uses the alternate ID "modul_pds".
    if (Globals.isPDS)
      setAlternateIDForContextHelp("modul_pds");
  }

  protected void init()
  {
    zavrsetakStudijStudStornoForm = new ZavrsetakStudijStudStornoForm(this);

    addForm(zavrsetakStudijStudStornoForm);
    addFrameComponent(zavrsetakStudijStudStornoForm);

    bindList(ZAVRSETAKSTUDIJSTUDSTORNO_LISTA_NAME, ZAVRSETAKSTUDIJSTUDSTORNO_LISTA_TITLE, ZAVRSETAKSTUDIJSTUDSTORNO_LISTA_CLASS);

    // Each Fk/Pk pair goes to one bindLookup call. The Fk list names fields of this frame's form
    // and the Pk list names fields of the lookup form. For the institution, F.sifVU here pairs
    // with F.sifOrgJed there.
    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    Object[] bfFkStudVU = {"F.JMBAG","F.sifVU"};
    Object[] bfPkStudVU = {"F.JMBAG","F.sifVU"};
    // This third list goes only to the student lookup and holds JMBAG alone, while the key lists
    // hold both JMBAG and sifVU.
    Object[] bfFkSensitiveStudVU = {"F.JMBAG"};

    Object[] bfFkCumLaude = {"F.oznCumLaude","F.nazCumLaude","F.latNazCumLaude"};
    Object[] bfPkCumLaude = {"F.oznCumLaude","F.nazCumLaude","F.latNazCumLaude"};

    Object[] bfFkZavrsetakStudijStud = {"F.JMBAG","F.sifVU","F.paralelniStudij"};
    Object[] bfPkZavrsetakStudijStud = {"F.JMBAG","F.sifVU","F.paralelniStudij"};
    Object[] bfFkSensitiveZavrsetakStudijStud = {"F.JMBAG"};


    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, zavrsetakStudijStudStornoForm,  bfFkOrgJed, bfPkOrgJed);

    // Only one student lookup is bound, under the name "studentVUPDS" or "studVU". These are the
    // two names customizeOpening checks before it copies fields into the child.
    if (Globals.isPDS)
    {
      bindLookup("Lookup free", STUDVUPDS_MENU, STUDVUPDS_NAME, STUDVUPDS_TITLE, STUDVUPDS_CLASS, zavrsetakStudijStudStornoForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    }
    else
    {
      bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, zavrsetakStudijStudStornoForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    }

    bindLookup("Lookup free", CUMLAUDE_LISTA_MENU, CUMLAUDE_LISTA_NAME, CUMLAUDE_LISTA_TITLE, CUMLAUDE_LISTA_CLASS, zavrsetakStudijStudStornoForm,  bfFkCumLaude, bfPkCumLaude);
  }

	/**
	 * Runs with lastChild set to the frame being opened from this one, and acts only when that
	 * child is one of the two student lookups.
	 */
	protected void customizeOpening()
  {

    // The cast runs before the name check, so the default form of every child opened from this
    // frame must be a ClassicForm. Otherwise a ClassCastException is thrown even for the
    // institution or honours lookups.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    if (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME))
    {
        ((FreeForm)childForm).setFetchLookupIfFull(true);

        // preuzmi sifVU iz master forme i proslijedi to u lookup
        WrapperField wf1 = zavrsetakStudijStudStornoForm.getFormField("F.sifVU").getWrapperField();
        // A master value is copied as its toString text. For example, a sifVU of 12 becomes the
        // QBE string "12". A null master field leaves the child's QBE string as it was.
        WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }

       // preuzmi JMBAG iz master forme i proslijedi to u lookup
        WrapperField wf3 = zavrsetakStudijStudStornoForm.getFormField("F.JMBAG").getWrapperField();
        WrapperField wf4 = childForm.getFormField("F.JMBAG").getWrapperField();
        if (!wf3.isNull()){
          wf4.setQbeString(wf3.getValue().toString());
        }

       //da fetcha samo one koji imaju upisane godine na matici
       if (!wf1.isNull()){
       
      	  // This wrapper is created only to read the table names of the enrolment table and its
      	  // studStudijVU member for the subquery.
      	  UpisGodineWrapper upisGodineWrapper = new UpisGodineWrapper();
      	  
		// The subquery refers to the outer student row by this name, so it must match the name of
		// the student table in the child's query. The two values equal STUDVUPDS_NAME and
		// STUDVU_NAME.
		String studVUtabName;
		if (Globals.isPDS) 
			studVUtabName = "studentVUPDS";
		else 
			studVUtabName = "studVU";	
      	
    	  
          // Keeps students with at least one year enrolment on a study at this institution; in
          // INSERT_STARTED the study must also have razlogPrestanakPrava = 1.
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS (SELECT 1 FROM "+upisGodineWrapper.studStudijVU.getTableSelectName()+" studStudijVU, "+upisGodineWrapper.getTableSelectName()+" upisGodine" +
 				                " WHERE studStudijVU.sifVU = "+studVUtabName+".sifVU AND studStudijVU.JMBAG = "+studVUtabName+".JMBAG" +
 				                " AND upisGodine.sifVU = studStudijVU.sifVU AND upisGodine.JMBAG = studStudijVU.JMBAG" +
 				                " AND upisGodine.paralelniStudij = studStudijVU.paralelniStudij"+
 				                 (zavrsetakStudijStudStornoForm.getFsa().getState() == FSA.INSERT_STARTED ? " AND studStudijVU.razlogPrestanakPrava = 1" : " ")+")");
        }
    }
}
  
	// nakon spremanja osvjezi formu roditeljskog prozora
	@Override
	public void saveContext()
	{
		// The parent is refetched only after super.saveContext has run, so it reads the saved
		// data. With no parent frame, nothing is refetched. A parent whose default form is not a
		// FreeForm would throw ClassCastException.
		super.saveContext();
		if (mainFrame.getParentFrame(this) != null)
		{
			((FreeForm) ((FormFrame) mainFrame.getParentFrame(this)).getDefaultForm()).refetch();
		}
	}  
  
}
