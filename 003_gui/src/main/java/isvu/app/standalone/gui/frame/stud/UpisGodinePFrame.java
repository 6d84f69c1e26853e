/*
 * Sets up an editing frame for year enrolment records ("upis godine") and wires its single form to
 * lookup frames for smjer, school year, enrolment indicator, transfer type and student. init
 * creates and registers the form first, then binds a list view and the lookups, each given the
 * same form plus arrays of field names that link form fields to the lookup's fields. When a lookup
 * opens, customizeOpening restricts only the two smjerP lookups by the form's F.brMjestaRada
 * value. In find mode it copies the query-by-example text; otherwise it sets a fixed where clause
 * that also depends on Globals.isPDS.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.UpisGodinePForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SmjerPWrapper;

public class UpisGodinePFrame extends ClassicFormFrame {

   /**
    * Each lookup is described by a group of string constants: NAME identifies the opened child,
    * TITLE and MENU are display texts, and CLASS is the fully qualified frame class passed to the
    * bind calls as a string.
    */
   public static final String UPISGODINEP_LISTA_NAME = "upisGodineP_lista";
   public static final String UPISGODINEP_LISTA_TITLE = "Lista-Upis godine za prehranu";
   public static final String UPISGODINEP_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodinePListaFrame";
   
   /**
    * SMJERP_NAME and SMJERP_LISTA_NAME are also compared against the opened child's name in
    * customizeOpening, so renaming them changes which lookups get restricted.
    */
   public static final String SMJERP_NAME       = "smjerP";
   public static final String SMJERP_TITLE      = "Smjer za prehranu";
   public static final String SMJERP_MENU       = "Smjer za prehranu";
   public static final String SMJERP_CLASS      = "isvu.app.standalone.gui.frame.basic.SmjerPFrame";
   
   public static final String SMJERP_LISTA_NAME       = "smjerP_lista";
   public static final String SMJERP_LISTA_TITLE      = "Lista-Smjer za prehranu";
   public static final String SMJERP_LISTA_MENU       = "Lista-Smjer za prehranu";
   public static final String SMJERP_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.SmjerPListaFrame";
   
   public static final String SKOLSKAGODINAP_NAME       = "skolskaGodinaP";
   public static final String SKOLSKAGODINAP_TITLE      = "Školska godina za prehranu";
   public static final String SKOLSKAGODINAP_MENU       = "Školska godina za prehranu";
   public static final String SKOLSKAGODINAP_CLASS      = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPFrame";
   public static final String SKOLSKAGODINAP_LISTA_NAME       = "skolskaGodinaP_lista";
   public static final String SKOLSKAGODINAP_LISTA_TITLE      = "Lista-Školska godina za prehranu";
   public static final String SKOLSKAGODINAP_LISTA_MENU       = "Lista-Školska godina za prehranu";
   public static final String SKOLSKAGODINAP_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPListaFrame";
   
   public static final String INDUPISAGODINEP_NAME       = "indUpisaGodineP";
   public static final String INDUPISAGODINEP_TITLE      = "Indikator upisa godine - za prehranu";
   public static final String INDUPISAGODINEP_MENU       = "Indikator upisa godine - za prehranu";
   public static final String INDUPISAGODINEP_CLASS      = "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePFrame";
   
   public static final String INDUPISAGODINEP_LISTA_NAME       = "indUpisaGodineP_lista";
   public static final String INDUPISAGODINEP_LISTA_TITLE      = "Lista-Indikator upisa godine - za prehranu";
   public static final String INDUPISAGODINEP_LISTA_MENU       = "Lista-Indikator upisa godine - za prehranu";
   public static final String INDUPISAGODINEP_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePListaFrame";
   
   public static final String TIPPRIJELAZAP_NAME       = "tipPrijelazaP";
   public static final String TIPPRIJELAZAP_TITLE      = "Tip prelaska za prehranu";
   public static final String TIPPRIJELAZAP_MENU       = "Tip prelaska za prehranu";
   public static final String TIPPRIJELAZAP_CLASS      = "isvu.app.standalone.gui.frame.basic.TipPrijelazaPFrame";
   
   public static final String TIPPRIJELAZAP_LISTA_NAME       = "tipPrijelazaP_lista";
   public static final String TIPPRIJELAZAP_LISTA_TITLE      = "Lista-Tip prelaska za prehranu";
   public static final String TIPPRIJELAZAP_LISTA_MENU       = "Lista-Tip prelaska za prehranu";
   public static final String TIPPRIJELAZAP_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.TipPrijelazaPListaFrame";
   
   public static final String STUDVU_NAME = "studVU";
   public static final String STUDVU_TITLE = "Prvi upis studenta na visoko učilište";
   public static final String STUDVU_MENU = "Prvi upis studenta na visoko učilište";
   public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
   
   public static final String STUDVUPDS_NAME = "studentVUPDS";
   public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
   public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
   public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
   
	/**
	 * The UpisGodinePForm.
	 */
	protected UpisGodinePForm upisGodinePForm;

	/**
	 * Only sets the help topic; forms and lookups are built later in init.
	 */
	public UpisGodinePFrame() {
		setHelpIDString("ID_UpisGodineP");
	}
	
	/** 
	 * Forms and lookups are bound here.
	 */
	protected void init() {

		// The form must exist before the bindings below, because every bindLookup call receives it
		// as the form the lookup fills.
		upisGodinePForm = new UpisGodinePForm(this);
		addForm(upisGodinePForm);
		addFrameComponent(upisGodinePForm);
		
		// Binds the list view, given by its class name UpisGodinePListaFrame, for this frame's
		// records.
		bindList(UPISGODINEP_LISTA_NAME, UPISGODINEP_LISTA_TITLE, UPISGODINEP_LISTA_CLASS);
		
		// mapping of links fields
		Object[] bfFkSmjerP = new Object[] { "F.sifSmjera", "F.brMjestaRada" };
		// Each FK array and its matching PK array have the same length and list fields in the same
		// order, e.g. F.sifSmjera then F.brMjestaRada on both sides.
		Object[] bfPkSmjerP = new Object[] { "F.sifSmjera", "F.brMjestaRada" };
		// The extra single-field arrays (sf...) are passed only to the smjerP and student
		// bindings; the other lookups are bound with just the FK and PK arrays.
		Object[] sfFkSmjerP = new Object[] { "F.sifSmjera" };
		Object[] bfFkSkolskaGodinaP = new Object[] { "F.akademskaGodina" };
		Object[] bfPkSkolskaGodinaP = new Object[] { "F.akademskaGodina" };
		Object[] bfFkIndUpisaGodineP = new Object[] { "F.sifIndikatoraUpisa" };
		Object[] bfPkIndUpisaGodineP = new Object[] { "F.sifIndikatoraUpisa" };
		Object[] bfFkTipPrijelazaP = new Object[] { "F.sifTipaPrijelaza" };
		Object[] bfPkTipPrijelazaP = new Object[] { "F.sifTipaPrijelaza" };
		Object[] bfFkStudVU = new Object[] { "F.JMBAG", "F.matBrUstanove" };
		// Unlike the other pairs, the names differ at the second position: the form's
		// F.matBrUstanove stands where the lookup's key has F.sifVU.
		Object[] bfPkStudVU = new Object[] { "F.JMBAG", "F.sifVU" };
		Object[] sfFkStudVU = new Object[] { "F.JMBAG" };
		
		// binding of lookups
		bindLookup("Lookup free", SMJERP_TITLE, SMJERP_NAME, SMJERP_MENU,
				SMJERP_CLASS, upisGodinePForm, bfFkSmjerP, bfPkSmjerP, sfFkSmjerP);

		// Every lookup is bound twice, as a free form and as a grid list, and both bindings share
		// the same field arrays, so a change to one array affects both.
		bindLookup("Lookup grid", SMJERP_LISTA_TITLE, SMJERP_LISTA_NAME, SMJERP_LISTA_MENU,
				SMJERP_LISTA_CLASS, upisGodinePForm, bfFkSmjerP, bfPkSmjerP, sfFkSmjerP);
		
		bindLookup("Lookup free", SKOLSKAGODINAP_TITLE, SKOLSKAGODINAP_NAME, SKOLSKAGODINAP_MENU, 
				SKOLSKAGODINAP_CLASS, upisGodinePForm, bfFkSkolskaGodinaP,
				bfPkSkolskaGodinaP);
		
		bindLookup("Lookup grid", SKOLSKAGODINAP_LISTA_TITLE, SKOLSKAGODINAP_LISTA_NAME, SKOLSKAGODINAP_LISTA_MENU,
				SKOLSKAGODINAP_LISTA_CLASS, upisGodinePForm, bfFkSkolskaGodinaP,
				bfPkSkolskaGodinaP);
		
		bindLookup("Lookup free", INDUPISAGODINEP_TITLE, INDUPISAGODINEP_NAME, INDUPISAGODINEP_MENU,
				INDUPISAGODINEP_CLASS, upisGodinePForm, bfFkIndUpisaGodineP,
				bfPkIndUpisaGodineP);
		
		bindLookup("Lookup grid", INDUPISAGODINEP_LISTA_TITLE, INDUPISAGODINEP_LISTA_NAME, INDUPISAGODINEP_LISTA_MENU,
				INDUPISAGODINEP_LISTA_CLASS, upisGodinePForm, bfFkIndUpisaGodineP,
				bfPkIndUpisaGodineP);
		
		bindLookup("Lookup free", TIPPRIJELAZAP_TITLE, TIPPRIJELAZAP_NAME, TIPPRIJELAZAP_MENU,
				TIPPRIJELAZAP_CLASS, upisGodinePForm, bfFkTipPrijelazaP,
				bfPkTipPrijelazaP);
		
		bindLookup("Lookup grid", TIPPRIJELAZAP_LISTA_TITLE, TIPPRIJELAZAP_LISTA_NAME, TIPPRIJELAZAP_LISTA_MENU,
				TIPPRIJELAZAP_LISTA_CLASS, upisGodinePForm, bfFkTipPrijelazaP,
				bfPkTipPrijelazaP);		
		
		// Only one student lookup is bound, chosen by Globals.isPDS: the postgraduate frame when
		// it is set, the ordinary student frame otherwise; both use the same field arrays.
		if (Globals.isPDS){
			bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME, STUDVUPDS_MENU,
					STUDVUPDS_CLASS, upisGodinePForm, bfFkStudVU, bfPkStudVU, sfFkStudVU);
		}else{
			bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU,
					STUDVU_CLASS, upisGodinePForm, bfFkStudVU, bfPkStudVU, sfFkStudVU);
		}
		
	}

	/**
	 * When a smjerP lookup is opened, it is restricted by the form's brMjestaRada:
	 * in find mode the value is copied into the lookup's qbeString, otherwise
	 * a predefined where part (brMjestaRada and PDS/non-PDS smjer) is set.
	 */
	protected void customizeOpening(){

		// form associated with the lookup
		ClassicForm childForm= (ClassicForm)lastChild.getDefaultForm();
		// lastChild is the lookup frame being opened; its name decides whether any restriction
		// applies.
		String lcName = lastChild.getName();

		// Lookups other than the two smjerP ones open without any restriction.
		if (lcName.equals(SMJERP_NAME) || lcName.equals(SMJERP_LISTA_NAME)) {
			
			// wf is this frame's own brMjestaRada field, whose value or search text restricts the
			// lookup.
			final WrapperField wf = upisGodinePForm.getFormField("F.brMjestaRada").getWrapperField();
			
			// in find mode
			if (upisGodinePForm.getFsa().getState() == FSA.QUERY_STARTED) {
				// An empty search text is not copied, so the lookup's own criterion is left as it
				// was.
				if (wf.getQbeString().length() > 0) {
					WrapperField wf2 = childForm.getFormField("F.brMjestaRada").getWrapperField();
					// The copied criterion comes from getQbeString, the same as the test above.
					wf2.setQbeString(wf.getQbeString());
				}
			} else {
				// not in find mode
				if (wf.isNull()==false) {
					SmjerPWrapper smjerP=(SmjerPWrapper)childForm.getWrapper();
					// The subquery checks for smjerK rows linked to the current smjerP row through
					// a smjer whose razStudij has oznPds = 'D'.
					String dodqbe=" (SELECT smjerK.sifSmjer FROM smjerK, smjer, razStudij WHERE smjerP.sifSmjera = smjerK.sifSmjera AND smjerP.brMjestaRada = smjerK.brMjestaRada AND smjerK.sifVU = smjer.sifVU AND smjerK.sifSmjer = smjer.sifSmjer AND smjer.sifRazStudij = razStudij.sifRazStudij AND razStudij.oznPds = 'D')";
					// With a brMjestaRada value and Globals.isPDS true, this gives
					// "smjerp.brmjestarada = <value from getQuotedFormatted> AND EXISTS
					// (subquery)", so only postgraduate smjerP rows are offered; when false, NOT
					// EXISTS keeps only the others.
					String qbe=" smjerp.brmjestarada = " + wf.getQuotedFormatted() + " AND " + (Globals.isPDS?" EXISTS ":" NOT EXISTS ") + dodqbe;
					// The clause is set on the lookup wrapper's QBE manager, and only when
					// brMjestaRada is not null; a null value leaves the lookup unrestricted. Only
					// the free-form lookup (SMJERP_NAME) is cast to FreeForm and told to fetch at
					// once; the grid variant is not.
					smjerP.getQBEManager().setPredefinedWherePart(qbe);
					
					//da bude dohvat odmah
					if (lcName.equals(SMJERP_NAME)){
						((FreeForm)childForm).setFetchLookupIfFull(true);
					}
				}
			}
		}
	}
}
