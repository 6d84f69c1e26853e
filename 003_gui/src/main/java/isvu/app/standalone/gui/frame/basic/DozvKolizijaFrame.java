/*
 * Builds the editing frame for allowed timetable collisions around one DozvKolizijaForm. init
 * creates the form first, registers it with addForm and addFrameComponent, then binds the list
 * frame by class name. It then binds four lookups on that same form, in two pairs. Each pair names
 * a single-record frame ("Lookup free") and a grid frame ("Lookup grid") of the same entity and
 * passes both of them identical field arrays. Every target frame is named only by a String holding
 * its fully qualified class name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvKolizijaForm;

public class DozvKolizijaFrame
    extends ClassicFormFrame
    {
	/**
	 * Name, title and class strings that bindList receives as one triple. The class string must
	 * match the full name of DozvKolizijaListaFrame by hand, because the compiler does not check
	 * text.
	 */
	public static final String DOZVKOLIZIJA_LISTA_NAME=
        "dozvKolizija_lista";

    public static final String DOZVKOLIZIJA_LISTA_TITLE=
        "Dozvoljena kolizija u satnici";

    public static final String DOZVKOLIZIJA_LISTA_CLASS=
        "isvu.app.standalone.gui.frame.basic.DozvKolizijaListaFrame";
	
	/**
	 * Constants for the single-record lookup; its title and menu are the same text.
	 */
	public static final String ELUSTNASTVU_NAME=
	        "elUstNastVU";


	    public static final String ELUSTNASTVU_TITLE=
	        "Izvođenje nastave na visokom učilištu";

	    public static final String ELUSTNASTVU_MENU=
	        "Izvođenje nastave na visokom učilištu";

	    public static final String ELUSTNASTVU_CLASS=
	        "isvu.app.standalone.gui.frame.basic.ElUstNastVUFrame";
	    
	    /**
	     * Grid variant of the lookup above, whose name differs only by the _lista suffix; its
	     * title and menu repeat the single-record text.
	     */
	    public static final String ELUSTNASTVU_LISTA_NAME=
		        "elUstNastVU_lista";


		    public static final String ELUSTNASTVU_LISTA_TITLE=
		        "Izvođenje nastave na visokom učilištu";

		    public static final String ELUSTNASTVU_LISTA_MENU=
		        "Izvođenje nastave na visokom učilištu";

		    public static final String ELUSTNASTVU_LISTA_CLASS=
		        "isvu.app.standalone.gui.frame.basic.ElUstNastVUListaFrame";
		    
		    public static final String RBRELUSTNAST_NAME=
			        "rbrElUstNast";


			    public static final String RBRELUSTNAST_TITLE=
			        "Redni broj elementa ustroja nastave";

			    public static final String RBRELUSTNAST_MENU=
			        "Redni broj elementa ustroja nastave";

			    public static final String RBRELUSTNAST_CLASS=
			        "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
			    
			    public static final String RBRELUSTNAST_LISTA_NAME=
				        "rbrElUstNast_lista";


				    public static final String RBRELUSTNAST_LISTA_TITLE=
				        "Redni broj elementa ustroja nastave";

				    public static final String RBRELUSTNAST_LISTA_MENU=
				        "Redni broj elementa ustroja nastave";

				    public static final String RBRELUSTNAST_LISTA_CLASS=
				        "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

		     
    /**
     * Kept in a field because init passes this one object to addForm, addFrameComponent and all
     * four bindLookup calls.
     */
    protected DozvKolizijaForm
        dozvKolizijaForm;
    

    protected void
    init
        ()
        {
    	dozvKolizijaForm=
    			new DozvKolizijaForm(this);
    	addForm
        (dozvKolizijaForm);
        addFrameComponent(dozvKolizijaForm);
        
        bindList
          (DOZVKOLIZIJA_LISTA_NAME,
           DOZVKOLIZIJA_LISTA_TITLE,
           DOZVKOLIZIJA_LISTA_CLASS);
        
        // lookup-ovi
        Object[] bfFkElUstNastVU = new Object[] {"F.sifVU", "F.oznElUstNast"};
        // Both arrays hold the same two field names in the same order. They are still separate
        // array objects, so editing one leaves the other unchanged.
        Object[] bfPkElUstNastVU = new Object[] {"F.sifVU", "F.oznElUstNast"};
        
        bindLookup
        ("Lookup free",
              ELUSTNASTVU_TITLE,
              ELUSTNASTVU_NAME,
              ELUSTNASTVU_MENU,
              ELUSTNASTVU_CLASS,
              dozvKolizijaForm, bfFkElUstNastVU, bfPkElUstNastVU);

        // Reuses the arrays of the free lookup, so both bindings for this entity get identical key
        // fields.
        bindLookup
            ("Lookup grid",
             ELUSTNASTVU_LISTA_TITLE,
             ELUSTNASTVU_LISTA_NAME,
             ELUSTNASTVU_LISTA_MENU,
             ELUSTNASTVU_LISTA_CLASS,
             dozvKolizijaForm, bfFkElUstNastVU, bfPkElUstNastVU);
        
        // Unlike the pair above, these arrays differ in their second entry: F.rbrElUstNast here,
        // F.rbr in the next array. Their names therefore cannot be assumed equal, so edit the two
        // arrays together and keep both at two entries in the same order.
        Object[] bfFkRbrElUstNast = new Object[] {"F.oznElUstNast", 
          "F.rbrElUstNast"};
      Object[] bfPkRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbr"};
      
        bindLookup
        ("Lookup free",
              RBRELUSTNAST_TITLE,
              RBRELUSTNAST_NAME,
              RBRELUSTNAST_MENU,
              RBRELUSTNAST_CLASS,
              dozvKolizijaForm, bfFkRbrElUstNast, bfPkRbrElUstNast);

        // The last binding. Like the other three, it receives dozvKolizijaForm, which was assigned
        // at the top of init before any bindLookup runs.
        bindLookup
            ("Lookup grid",
             RBRELUSTNAST_LISTA_TITLE,
             RBRELUSTNAST_LISTA_NAME,
             RBRELUSTNAST_LISTA_MENU,
             RBRELUSTNAST_LISTA_CLASS,
             dozvKolizijaForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
        }
 }
