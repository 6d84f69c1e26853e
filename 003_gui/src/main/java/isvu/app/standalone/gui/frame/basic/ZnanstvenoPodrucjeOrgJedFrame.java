/*
 * Sets up the edit frame for ZnanstvenoPodrucjeOrgJed records. init creates one
 * ZnanstvenoPodrucjeOrgJedForm, hands it to addForm and addFrameComponent, and binds a list view
 * to ZnanstvenoPodrucjeOrgJedListaFrame. It then makes two bindLookup calls toward the OrgJed
 * frames, and both calls share one field array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZnanstvenoPodrucjeOrgJedForm;

public class ZnanstvenoPodrucjeOrgJedFrame extends ClassicFormFrame{

    //---ZnanstvenoPodrucjeOrgJed---
    public static final String ZNANSTVENOPODRUCJEORGJED_LISTA_NAME = "znanstvenoPodrucjeOrgJed_lista";
    public static final String ZNANSTVENOPODRUCJEORGJED_LISTA_TITLE = "Lista-Znanstveno podru\u010dje za ustanovu";
    /**
     * This is plain text rather than a class reference, so renaming or moving
     * ZnanstvenoPodrucjeOrgJedListaFrame means editing this string by hand; the compiler will not
     * notice.
     */
    public static final String ZNANSTVENOPODRUCJEORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeOrgJedListaFrame";

    //---OrgJed---
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
    public static final String ORGJED_MENU = ORGJED_TITLE;
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
    public static final String ORGJED_LISTA_MENU = ORGJED_LISTA_TITLE;
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    
    protected ZnanstvenoPodrucjeOrgJedForm znanstvenoPodrucjeOrgJedForm;

    protected void init(){
        //ZnanstvenoPodrucjeOrgJed
        znanstvenoPodrucjeOrgJedForm = new ZnanstvenoPodrucjeOrgJedForm(this);
        addForm(znanstvenoPodrucjeOrgJedForm);
        addFrameComponent(znanstvenoPodrucjeOrgJedForm);
        bindList(ZNANSTVENOPODRUCJEORGJED_LISTA_NAME, ZNANSTVENOPODRUCJEORGJED_LISTA_TITLE, ZNANSTVENOPODRUCJEORGJED_LISTA_CLASS);

        //OrgJed
        Object[] bfFkOrgJed = {"F.sifOrgJed"};
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, znanstvenoPodrucjeOrgJedForm, bfFkOrgJed, bfFkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, znanstvenoPodrucjeOrgJedForm, bfFkOrgJed, bfFkOrgJed);
    }
}
