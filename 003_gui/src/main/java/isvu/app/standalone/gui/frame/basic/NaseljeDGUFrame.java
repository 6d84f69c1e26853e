/*
 * Builds an edit frame around NaseljeDGUForm and links it to one list frame and four lookups. init
 * creates and registers the form, then binds the list. It then registers a free lookup and a grid
 * lookup for each of two related records, gradOpcinaDGU and zupanijaDGU. Each record has its own
 * pair of single-field arrays. The constructor sets a help ID before any of this.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NaseljeDGUForm;

public class NaseljeDGUFrame extends ClassicFormFrame { 
    
    /**
     * The list name constant is spelled NASELJEDGU, while the title and class constants below are
     * spelled NASELEJEDGU. Code that refers to them must use those exact spellings.
     */
    public static final String NASELJEDGU_LISTA_NAME = "naselje_lista";
    public static final String NASELEJEDGU_LISTA_TITLE = "Lista-Naselje - DGU";
    public static final String NASELEJEDGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUListaFrame";
    public static final String GRADOPCINADGU_NAME = "gradOpcinaDGU";
    public static final String GRADOPCINADGU_TITLE = "Grad/općina - DGU";
    public static final String GRADOPCINADGU_MENU = "Grad/općina - DGU";
    public static final String GRADOPCINADGU_CLASS = "isvu.app.standalone.gui.frame.basic.GradOpcinaDGUFrame";
    public static final String GRADOPCINADGU_LISTA_NAME = "gradOpcinaDGU_lista";
    public static final String GRADOPCINADGU_LISTA_TITLE = "Lista - Grad/općina - DGU";
    public static final String GRADOPCINADGU_LISTA_MENU = "Lista - Grad/općina - DGU";
    public static final String GRADOPCINADGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GradOpcinaDGUListaFrame"; 
    public static final String ZUPANIJADGU_NAME = "zupanijaDGU";
    public static final String ZUPANIJADGU_TITLE = "Županija - DGU";
    public static final String ZUPANIJADGU_MENU = "Županija - DGU";
    public static final String ZUPANIJADGU_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUFrame";
    public static final String ZUPANIJADGU_LISTA_NAME = "zupanijaDGU_lista";
    public static final String ZUPANIJADGU_LISTA_TITLE = "Lista - Županija - DGU";
    public static final String ZUPANIJADGU_LISTA_MENU = "Lista - Županija - DGU";
    public static final String ZUPANIJADGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUListaFrame";

    /**
     * The field name is spelled naselejeDGUForm, and init assigns and uses it under that spelling.
     */
    protected NaseljeDGUForm naselejeDGUForm; 
    
    public NaseljeDGUFrame() {
        // The help ID is set at construction, so it does not depend on init having run.
        setHelpIDString("ID_zupanijaDGU");
    }

    protected void init() {
        naselejeDGUForm = new NaseljeDGUForm(this);
        addForm(naselejeDGUForm);
      
        addFrameComponent(naselejeDGUForm);
      
        bindList(NASELJEDGU_LISTA_NAME, NASELEJEDGU_LISTA_TITLE, NASELEJEDGU_LISTA_CLASS);
        // Each pair holds one field, F.jedIdOpcina here and F.jedIdZupanija below, with the same
        // name in both arrays.
        Object[] bfFkGradOpcinaDGU = new Object[] {
                "F.jedIdOpcina"};
        Object[] bfPkGradOpcinaDGU = new Object[] {
                "F.jedIdOpcina"};
        Object[] bfFkZupanijaDGU = new Object[] {
                "F.jedIdZupanija"};
        Object[] bfPkZupanijaDGU = new Object[] {
                "F.jedIdZupanija"};
    
        // The first two calls register free and grid lookups for gradOpcinaDGU using the
        // F.jedIdOpcina arrays. The last two do the same for zupanijaDGU using the F.jedIdZupanija
        // arrays. All four target the same form.
        bindLookup("Lookup free", GRADOPCINADGU_MENU, GRADOPCINADGU_NAME, GRADOPCINADGU_TITLE, GRADOPCINADGU_CLASS, naselejeDGUForm, bfFkGradOpcinaDGU, bfPkGradOpcinaDGU);
        bindLookup("Lookup grid", GRADOPCINADGU_LISTA_MENU, GRADOPCINADGU_LISTA_NAME, GRADOPCINADGU_LISTA_TITLE, GRADOPCINADGU_LISTA_CLASS, naselejeDGUForm, bfFkGradOpcinaDGU, bfPkGradOpcinaDGU);
        bindLookup("Lookup free", ZUPANIJADGU_MENU, ZUPANIJADGU_NAME, ZUPANIJADGU_TITLE, ZUPANIJADGU_CLASS, naselejeDGUForm, bfFkZupanijaDGU, bfPkZupanijaDGU);
        bindLookup("Lookup grid", ZUPANIJADGU_LISTA_MENU, ZUPANIJADGU_LISTA_NAME, ZUPANIJADGU_LISTA_TITLE, ZUPANIJADGU_LISTA_CLASS, naselejeDGUForm, bfFkZupanijaDGU, bfPkZupanijaDGU);
    }
}
