/*
 * Builds the edit frame for KalendarAnketa records. init creates one KalendarAnketaForm, registers
 * it as a form and as a frame component, and binds the KalendarAnketaListaFrame list view. It then
 * binds three lookup pairs on that form, for OrgJed, Anketa and RbrElUstNastV. Each pair has a
 * Lookup free binding to a single-record frame and a Lookup grid binding to its list frame, and
 * both share one foreign-key array and one primary-key array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KalendarAnketaForm;

public class KalendarAnketaFrame extends ClassicFormFrame
{
    public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
    public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provo\u0111enja ankete";
    public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame";

    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    public static final String ANKETA_NAME = "anketa";
    public static final String ANKETA_TITLE = "Anketa";
    public static final String ANKETA_MENU = "Anketa";
    public static final String ANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.AnketaFrame";

    public static final String ANKETA_LISTA_NAME = "anketa_lista";
    public static final String ANKETA_LISTA_TITLE = "Lista-Anketa";
    public static final String ANKETA_LISTA_MENU = "Lista-Anketa";
    public static final String ANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AnketaListaFrame";

    /**
     * The trailing V appears in these constant names and NAME values but not in the class strings,
     * which point at RbrElUstNastFrame and RbrElUstNastListaFrame.
     */
    public static final String RBRELUSTNASTV_NAME = "rbrElUstNastV";
    public static final String RBRELUSTNASTV_TITLE = "Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_MENU = "Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";

    public static final String RBRELUSTNASTV_LISTA_NAME = "rbrElUstNastV_lista";
    public static final String RBRELUSTNASTV_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	
    protected KalendarAnketaForm kalendarAnketaForm;

	protected void init()
	{
		// The form must be assigned before the bindLookup calls below, which all receive this
		// field and would otherwise get null.
		kalendarAnketaForm = new KalendarAnketaForm(this);
		addForm(kalendarAnketaForm);
		addFrameComponent(kalendarAnketaForm);

        bindList(
            KALENDARANKETA_LISTA_NAME,
            KALENDARANKETA_LISTA_TITLE,
            KALENDARANKETA_LISTA_CLASS);

        // The OrgJed and Anketa lookups use one-entry arrays whose foreign-key and primary-key
        // names match.
        Object[] bfFkOrgJed = {
                "F.sifOrgJed" };

        Object[] bfPkOrgJed = {
                "F.sifOrgJed" };

        Object[] bfFkAnketa = {
                "F.sifAnketa" };

        Object[] bfPkAnketa = {
                "F.sifAnketa" };

        // These arrays hold two entries each, but unlike the OrgJed and Anketa pairs their names
        // differ, with F.rbrElUstNast on the foreign-key side against F.rbr on the primary-key
        // side.
        Object[] bfFkRbrElUstNastV = {
                "F.oznElustNast",
                "F.rbrElUstNast" };

        Object[] bfPkRbrElUstNastV = {
                "F.oznElUstNast",
                "F.rbr" };

        // Six bindings follow in pairs, free before grid, and each pair passes the same array
        // objects to both calls.
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
                   ORGJED_CLASS, kalendarAnketaForm ,bfFkOrgJed ,bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                   ORGJED_LISTA_CLASS, kalendarAnketaForm ,bfFkOrgJed ,bfPkOrgJed);
        bindLookup("Lookup free", ANKETA_TITLE, ANKETA_NAME, ANKETA_MENU,
                   ANKETA_CLASS, kalendarAnketaForm ,bfFkAnketa ,bfPkAnketa);
        bindLookup("Lookup grid", ANKETA_LISTA_TITLE, ANKETA_LISTA_NAME, ANKETA_LISTA_MENU,
                   ANKETA_LISTA_CLASS, kalendarAnketaForm ,bfFkAnketa ,bfPkAnketa);
        bindLookup("Lookup free", RBRELUSTNASTV_TITLE, RBRELUSTNASTV_NAME, RBRELUSTNASTV_MENU,
                   RBRELUSTNASTV_CLASS, kalendarAnketaForm ,bfFkRbrElUstNastV ,bfPkRbrElUstNastV);
        bindLookup("Lookup grid", RBRELUSTNASTV_LISTA_TITLE, RBRELUSTNASTV_LISTA_NAME, RBRELUSTNASTV_LISTA_MENU,
                   RBRELUSTNASTV_LISTA_CLASS, kalendarAnketaForm ,bfFkRbrElUstNastV ,bfPkRbrElUstNastV);
	}
}
