/*
 * Sets up an editing frame around one SkolarinaVUForm, links it to its own list frame and to
 * lookup frames for six related entities, and pre-fills one of those lookups when it opens. init
 * creates and registers the form, then passes it to bindList and to each bindLookup call, together
 * with a name, a title, menu text, a class name and two key-field arrays. The string constants
 * below feed those calls. customizeOpening reads the form that init stored, so init must run
 * before any child frame opens.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SkolarinaVUForm;

public class SkolarinaVUFrame extends ClassicFormFrame {
	
	/**
	 * Constants come in groups per target: a NAME, a TITLE, usually a MENU text equal to the
	 * title, and a CLASS holding a fully qualified class name in this package. The class names are
	 * plain strings, so the compiler does not catch a renamed or moved frame class, and the
	 * matching constant has to be changed by hand.
	 */
	public static final String SKOLARINAVU_LISTA_NAME     = "skolarinaVU_lista";
    public static final String SKOLARINAVU_LISTA_TITLE    = "Lista-Iznos školarine na visokom učilištu.";
    public static final String SKOLARINAVU_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.SkolarinaVUListaFrame";
    /**
     * Each of the five lookup entities from here down has two groups, one for its single-record
     * frame and one for its _lista frame. The two groups differ by the "_lista" suffix on the name
     * and the "Lista-" prefix on the title and menu.
     */
    public static final String GRUPASTUDIJ_NAME           = "grupaStudij";
    public static final String GRUPASTUDIJ_TITLE          = "Grupacija studija";
    public static final String GRUPASTUDIJ_MENU           = "Grupacija studija";
    public static final String GRUPASTUDIJ_CLASS          = "isvu.app.standalone.gui.frame.basic.GrupaStudijFrame";
    public static final String GRUPASTUDIJ_LISTA_NAME     = "grupaStudij_lista";
    public static final String GRUPASTUDIJ_LISTA_TITLE    = "Lista-Grupacija studija";
    public static final String GRUPASTUDIJ_LISTA_MENU     = "Lista-Grupacija studija";
    public static final String GRUPASTUDIJ_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.GrupaStudijListaFrame";
    public static final String TEMELJFINSTUDIJ_NAME       = "temeljFinStudij";
    public static final String TEMELJFINSTUDIJ_TITLE      = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_MENU       = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_CLASS      = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
    public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
    public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_MENU = "Lista-Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
    public static final String CENTARVU_NAME              = "centarVU";
    public static final String CENTARVU_TITLE             = "Centri visokog učilišta";
    public static final String CENTARVU_MENU              = "Centri visokog učilišta";
    public static final String CENTARVU_CLASS             = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
    public static final String CENTARVU_LISTA_NAME        = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE       = "Lista-Centri visokog učilišta";
    public static final String CENTARVU_LISTA_MENU        = "Lista-Centri visokog učilišta";
    public static final String CENTARVU_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
    public static final String INDUPIS_NAME               = "indUpis";
    public static final String INDUPIS_TITLE              = "Indikator upisa";
    public static final String INDUPIS_MENU               = "Indikator upisa";
    public static final String INDUPIS_CLASS              = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";
    public static final String INDUPIS_LISTA_NAME         = "indUpis_lista";
    public static final String INDUPIS_LISTA_TITLE        = "Lista-Indikator upisa";
    public static final String INDUPIS_LISTA_MENU         = "Lista-Indikator upisa";
    public static final String INDUPIS_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";
    public static final String ELUSTNAST_NAME             = "elUstNast";
    public static final String ELUSTNAST_TITLE            = "Element ustroja nastave";
    public static final String ELUSTNAST_MENU             = "Element ustroja nastave";
    public static final String ELUSTNAST_CLASS            = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";
    public static final String ELUSTNAST_LISTA_NAME       = "elUstNast_lista";
    public static final String ELUSTNAST_LISTA_TITLE      = "Lista-Element ustroja nastave";
    public static final String ELUSTNAST_LISTA_MENU       = "Lista-Element ustroja nastave";
    public static final String ELUSTNAST_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";
    /**
     * Only a list group exists for this target, so init binds it once rather than as a free and
     * grid pair.
     */
    public static final String USERVU_LISTA_NAME          = "userVU_lista";
    public static final String USERVU_LISTA_TITLE         = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU          = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS         = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    /**
     * Assigned in init and read again in customizeOpening, where it supplies the F.sifVU value
     * copied into the centre list lookup; it stays null until init has run.
     */
    protected SkolarinaVUForm skolarinaVUForm;
    
    
    /**
     * The form is created, added and attached before any binding because every bindLookup call
     * below receives it as an argument.
     */
    protected void init() {
        skolarinaVUForm = new SkolarinaVUForm(this);
        addForm(skolarinaVUForm);
        addFrameComponent(skolarinaVUForm);

         // Binds this frame's own list, SkolarinaVUListaFrame, whose preview heading is this TITLE
         // without the "Lista-" prefix.
         bindList(
            SkolarinaVUFrame.SKOLARINAVU_LISTA_NAME,
            SkolarinaVUFrame.SKOLARINAVU_LISTA_TITLE,
            SkolarinaVUFrame.SKOLARINAVU_LISTA_CLASS);

		// Each entity gets a pair of one-element field arrays, passed together as the last two
		// bindLookup arguments. In the first five pairs both arrays hold the same field name. Each
		// pair is declared once and shared by that entity's free and grid bindings, so a change
		// here affects both.
		final Object[] bfFkGrupaStudij = new Object[] {"F.sifGrupaStudij"};
		final Object[] bfPkGrupaStudij = new Object[] {"F.sifGrupaStudij"};
		final Object[] bfFkTemeljFinStudij = new Object[] {"F.sifTemeljFin"};
		final Object[] bfPkTemeljFinStudij = new Object[] {"F.sifTemeljFin"};
		final Object[] bfFkCentarVU = new Object[] {"F.oznCentarVU"};
		final Object[] bfPkCentarVU = new Object[] {"F.oznCentarVU"};
		final Object[] bfFkIndUpis = new Object[] {"F.sifIndUpis"};
		final Object[] bfPkIndUpis = new Object[] {"F.sifIndUpis"};
		final Object[] bfFkElUstNast = new Object[] {"F.oznElUstNast"};
		final Object[] bfPkElUstNast = new Object[] {"F.oznElUstNast"};
		// This pair differs from the others: F.sifVU in the first array is set against F.sifOrgJed
		// in the second, and only the userVU list binding at the end uses it.
		final Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		final Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
             // Five entities follow in the same order, each bound first with the "Lookup free"
             // label and its single-record frame class, then with "Lookup grid" and its list frame
             // class.
             bindLookup(
                "Lookup free",
                SkolarinaVUFrame.GRUPASTUDIJ_TITLE,
                SkolarinaVUFrame.GRUPASTUDIJ_NAME,
                SkolarinaVUFrame.GRUPASTUDIJ_MENU,
                SkolarinaVUFrame.GRUPASTUDIJ_CLASS,
                skolarinaVUForm,
                bfFkGrupaStudij,
                bfPkGrupaStudij);

             bindLookup(
                "Lookup grid",
                SkolarinaVUFrame.GRUPASTUDIJ_LISTA_TITLE,
                SkolarinaVUFrame.GRUPASTUDIJ_LISTA_NAME,
                SkolarinaVUFrame.GRUPASTUDIJ_LISTA_MENU,
                SkolarinaVUFrame.GRUPASTUDIJ_LISTA_CLASS,
                skolarinaVUForm,
                bfFkGrupaStudij,
                bfPkGrupaStudij);

             bindLookup(
                "Lookup free",
                SkolarinaVUFrame.TEMELJFINSTUDIJ_TITLE,
                SkolarinaVUFrame.TEMELJFINSTUDIJ_NAME,
                SkolarinaVUFrame.TEMELJFINSTUDIJ_MENU,
                SkolarinaVUFrame.TEMELJFINSTUDIJ_CLASS,
                skolarinaVUForm,
                bfFkTemeljFinStudij,
                bfPkTemeljFinStudij);

             bindLookup(
                "Lookup grid",
                SkolarinaVUFrame.TEMELJFINSTUDIJ_LISTA_TITLE,
                SkolarinaVUFrame.TEMELJFINSTUDIJ_LISTA_NAME,
                SkolarinaVUFrame.TEMELJFINSTUDIJ_LISTA_MENU,
                SkolarinaVUFrame.TEMELJFINSTUDIJ_LISTA_CLASS,
                skolarinaVUForm,
                bfFkTemeljFinStudij,
                bfPkTemeljFinStudij);

             bindLookup(
                "Lookup free",
                SkolarinaVUFrame.CENTARVU_TITLE,
                SkolarinaVUFrame.CENTARVU_NAME,
                SkolarinaVUFrame.CENTARVU_MENU,
                SkolarinaVUFrame.CENTARVU_CLASS,
                skolarinaVUForm,
                bfFkCentarVU,
                bfPkCentarVU);

             // The name used here, centarVU_lista, is the one customizeOpening checks, so only
             // this grid lookup gets the F.sifVU pre-fill, not the free centre lookup above.
             bindLookup(
                "Lookup grid",
                SkolarinaVUFrame.CENTARVU_LISTA_TITLE,
                SkolarinaVUFrame.CENTARVU_LISTA_NAME,
                SkolarinaVUFrame.CENTARVU_LISTA_MENU,
                SkolarinaVUFrame.CENTARVU_LISTA_CLASS,
                skolarinaVUForm,
                bfFkCentarVU,
                bfPkCentarVU);

             bindLookup(
                "Lookup free",
                SkolarinaVUFrame.INDUPIS_TITLE,
                SkolarinaVUFrame.INDUPIS_NAME,
                SkolarinaVUFrame.INDUPIS_MENU,
                SkolarinaVUFrame.INDUPIS_CLASS,
                skolarinaVUForm,
                bfFkIndUpis,
                bfPkIndUpis);

             bindLookup(
                "Lookup grid",
                SkolarinaVUFrame.INDUPIS_LISTA_TITLE,
                SkolarinaVUFrame.INDUPIS_LISTA_NAME,
                SkolarinaVUFrame.INDUPIS_LISTA_MENU,
                SkolarinaVUFrame.INDUPIS_LISTA_CLASS,
                skolarinaVUForm,
                bfFkIndUpis,
                bfPkIndUpis);

             bindLookup(
                "Lookup free",
                SkolarinaVUFrame.ELUSTNAST_TITLE,
                SkolarinaVUFrame.ELUSTNAST_NAME,
                SkolarinaVUFrame.ELUSTNAST_MENU,
                SkolarinaVUFrame.ELUSTNAST_CLASS,
                skolarinaVUForm,
                bfFkElUstNast,
                bfPkElUstNast);

             bindLookup(
                "Lookup grid",
                SkolarinaVUFrame.ELUSTNAST_LISTA_TITLE,
                SkolarinaVUFrame.ELUSTNAST_LISTA_NAME,
                SkolarinaVUFrame.ELUSTNAST_LISTA_MENU,
                SkolarinaVUFrame.ELUSTNAST_LISTA_CLASS,
                skolarinaVUForm,
                bfFkElUstNast,
                bfPkElUstNast);

             // The userVU target is bound only with the "Lookup free" label, although its class
             // constant names a list frame, and it is the one binding that uses the F.sifVU to
             // F.sifOrgJed pair.
             bindLookup(
                "Lookup free",
                SkolarinaVUFrame.USERVU_LISTA_TITLE,
                SkolarinaVUFrame.USERVU_LISTA_NAME,
                SkolarinaVUFrame.USERVU_LISTA_MENU,
                SkolarinaVUFrame.USERVU_LISTA_CLASS,
                skolarinaVUForm,
                bfFkOrgJed,
                bfPkOrgJed);

    }
    
    
    /**
    * When the centre list lookup is opened, pre-fills its F.sifVU query value 
    * from the current form.
    */
    protected void customizeOpening() {
          // The cast runs before the name check, so it applies to whichever child frame lastChild
          // refers to, not only the centre list.
          ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
           // Matching is by frame name, so this test and the centre list binding in init share
           // CENTARVU_LISTA_NAME and stay in step; a child opened under any other name skips the
           // pre-fill.
           if (lastChild.getName().equals(SkolarinaVUFrame.CENTARVU_LISTA_NAME)) {
              
              FormField ff1 = skolarinaVUForm.getFormField("F.sifVU");
              WrapperField wf1 = ff1.getWrapperField();
              FormField ff2 = childForm.getFormField("F.sifVU");
              WrapperField wf2 = ff2.getWrapperField();
              // When the form's F.sifVU is null, the child's query string is left as it was rather
              // than cleared. Otherwise the value is turned into text: a value of 42, for example,
              // gives the child's F.sifVU the query-by-example string "42".
              if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
              }
            }
    }

}
