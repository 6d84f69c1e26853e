/*
 * Builds the editing frame for the organisational units that may record kinds of special days.
 * init creates one DozvVrDanForm, registers it and binds the list frame. It then binds a free and
 * a grid lookup for the kind of day and another pair for the kind of unit, all on that one form.
 * In each pair, both arrays hold the same single field name, F.sifVrDan or F.sifVrOrgJed.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvVrDanForm;

public class DozvVrDanFrame
    extends ClassicFormFrame
    {
	/**
	 * Triple for bindList. The class string must name DozvVrDanListaFrame exactly, since it is
	 * plain text.
	 */
	public static final String DOZVVRDAN_LISTA_NAME=
        "dozvVrDan_lista";

    public static final String DOZVVRDAN_LISTA_TITLE=
        "Lista - Ustroj. jedinice koje mogu evidentirati vrste posebnih dana";
    
    public static final String DOZVVRDAN_LISTA_CLASS=
            "isvu.app.standalone.gui.frame.basic.DozvVrDanListaFrame";
    
	/**
	 * Day-kind lookup constants; its title and menu are the same string.
	 */
	public static final String VRDAN_NAME=
        "vrDan";


    public static final String VRDAN_TITLE=
        "Vrsta dana";

    public static final String VRDAN_MENU=
        "Vrsta dana";

    public static final String VRDAN_CLASS=
        "isvu.app.standalone.gui.frame.basic.VrDanFrame";
    
    /**
     * Grid variant; "Lista - " is prefixed to its title and menu.
     */
    public static final String VRDAN_LISTA_NAME=
	        "vrDan_lista";


	    public static final String VRDAN_LISTA_TITLE=
	        "Lista - Vrsta dana";

	    public static final String VRDAN_LISTA_MENU=
	        "Lista - Vrsta dana";

	    public static final String VRDAN_LISTA_CLASS=
	        "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";
	    
	    /**
	     * Unit-kind lookup constants, which follow the same pattern as the day-kind ones.
	     */
	    public static final String VRORGJED_NAME=
		        "vrOrgJed";


		    public static final String VRORGJED_TITLE=
		        "Vrsta ustrojstvene jedinice";

		    public static final String VRORGJED_MENU=
		        "Vrsta ustrojstvene jedinice";

		    public static final String VRORGJED_CLASS=
		        "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";
		    
		    public static final String VRORGJED_LISTA_NAME=
			        "vrOrgJed_lista";


			    public static final String VRORGJED_LISTA_TITLE=
			        "Lista - Vrsta ustrojstvene jedinice";

			    public static final String VRORGJED_LISTA_MENU=
			        "Lista - Vrsta ustrojstvene jedinice";

			    public static final String VRORGJED_LISTA_CLASS=
			        "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

	
    /**
     * Kept in a field so init can pass the same form to each registration and all four bindLookup
     * calls.
     */
    protected DozvVrDanForm
        dozvVrDanForm;

    protected void
    init
        ()
        {
    	dozvVrDanForm=
            new DozvVrDanForm(this);
        addForm
            (dozvVrDanForm);
        addFrameComponent(dozvVrDanForm);
        
        bindList
          (DOZVVRDAN_LISTA_NAME,
           DOZVVRDAN_LISTA_TITLE,
           DOZVVRDAN_LISTA_CLASS);
        
     // lookup vrDan
        Object[] bfFkVrDan = new Object[] {"F.sifVrDan"};
        // The two arrays carry an identical single name, so the form field and the key field are
        // spelled the same.
        Object[] bfPkVrDan = new Object[] {"F.sifVrDan"};
        
        bindLookup
        ("Lookup free",
              VRDAN_TITLE,
              VRDAN_NAME,
              VRDAN_MENU,
              VRDAN_CLASS,
              dozvVrDanForm, bfFkVrDan, bfPkVrDan);

        // Reuses the day-kind arrays of the free lookup.
        bindLookup
            ("Lookup grid",
             VRDAN_LISTA_TITLE,
             VRDAN_LISTA_NAME,
             VRDAN_LISTA_MENU,
             VRDAN_LISTA_CLASS,
             dozvVrDanForm, bfFkVrDan, bfPkVrDan);
        
        // lookup-vrOrgJed
        Object[] bfFkVrOrgJed = new Object[] {"F.sifVrOrgJed"};
        // Same pattern for unit kind: one identical name in each array.
        Object[] bfPkVrOrgJed = new Object[] {"F.sifVrOrgJed"};
        
        bindLookup
        ("Lookup free",
              VRORGJED_TITLE,
              VRORGJED_NAME,
              VRORGJED_MENU,
              VRORGJED_CLASS,
              dozvVrDanForm, bfFkVrOrgJed, bfPkVrOrgJed);

        // Last binding; it again reuses the arrays of the free lookup just above.
        bindLookup
            ("Lookup grid",
             VRORGJED_LISTA_TITLE,
             VRORGJED_LISTA_NAME,
             VRORGJED_LISTA_MENU,
             VRORGJED_LISTA_CLASS,
        	 dozvVrDanForm, bfFkVrOrgJed, bfPkVrOrgJed);
        }
    
    }
