/*
 * Sets up the window for PotvrdaJezikVU records. init creates one PotvrdaJezikVUForm, registers it
 * with the frame, links the matching list window, and binds lookup windows for the potvrdaVU,
 * jezik and orgJed records through paired arrays of field names. When a potvrdaVU window is opened
 * from here, customizeOpening passes this form's F.sifVU to the child form as a query-by-example
 * value. It also puts a fixed subquery into the child's where part, so the child's search starts
 * narrowed. The constants below supply the name, title, menu text and class of each linked window.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.PotvrdaJezikVUForm;

/**
 * PotvrdaJezikVUFrame.java
 */

public class PotvrdaJezikVUFrame extends ClassicFormFrame {

   /**
    * The NAME, TITLE and CLASS of the list window go to bindList in init; there is no MENU
    * constant because bindList takes only these three values.
    */
   public final static String POTVRDAJEZIKVU_LISTA_NAME     = "potvrdaJezikVU_lista";
   public final static String POTVRDAJEZIKVU_LISTA_TITLE    = "Specifikacija potvrde specifično za VU";
   public final static String POTVRDAJEZIKVU_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PotvrdaJezikVUListaFrame";
   /**
    * Each linked record has NAME, TITLE, MENU and CLASS constants, which bindLookup receives in
    * title, name, menu, class order. The NAME values "potvrdaVU" and "potvrdaVU_lista" are also
    * written as literals in customizeOpening, so renaming them here needs the same change there.
    */
   public final static String POTVRDAVU_NAME     = "potvrdaVU";
   public final static String POTVRDAVU_TITLE    = "Potvrda na VU";
   public final static String POTVRDAVU_MENU     = "Potvrda na VU";
   public final static String POTVRDAVU_CLASS    = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";
   public final static String POTVRDAVU_LISTA_NAME     = "potvrdaVU_lista";
   public final static String POTVRDAVU_LISTA_TITLE    = "Lista-Potvrda na VU";
   public final static String POTVRDAVU_LISTA_MENU     = "Lista-Potvrda na VU";
   public final static String POTVRDAVU_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PotvrdaVUListaFrame";
   public final static String JEZIK_NAME     = "jezik";
   public final static String JEZIK_TITLE    = "Jezik";
   public final static String JEZIK_MENU     = "Jezik";
   public final static String JEZIK_CLASS    = "isvu.app.standalone.gui.frame.basic.JezikFrame";
   public final static String JEZIK_LISTA_NAME     = "jezik_lista";
   public final static String JEZIK_LISTA_TITLE    = "Lista-Jezik";
   public final static String JEZIK_LISTA_MENU     = "Lista-Jezik";
   public final static String JEZIK_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
   public final static String ORGJED_NAME     = "orgJed";
   public final static String ORGJED_TITLE    = "Ustrojstvena jedinica";
   public final static String ORGJED_MENU     = "Ustrojstvena jedinica";
   public final static String ORGJED_CLASS    = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
   public final static String ORGJED_LISTA_NAME     = "orgJed_lista";
   public final static String ORGJED_LISTA_TITLE    = "Lista-Visoko učilište";
   public final static String ORGJED_LISTA_MENU     = "Lista-Visoko učilište";
   public final static String ORGJED_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
   /**
    * The single form of this frame; init assigns it and customizeOpening reads it again, so it is
    * null until init has run.
    */
   protected PotvrdaJezikVUForm potvrdaJezikVUForm;

   /**
    * Constructor.
    */
   public PotvrdaJezikVUFrame() {
      super();

      //Setup help
      String helpIDString = "ID_opisPotvrdeJezikVU";
      // The help key is registered only after super() has finished building the frame.
      this.setHelpIDString(helpIDString); 
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      // The form must be assigned before the bindLookup calls below, since each one receives it as
      // the form whose fields the lookup uses; binding first would pass null.
      potvrdaJezikVUForm = new PotvrdaJezikVUForm(this);
      addForm(potvrdaJezikVUForm);
      addFrameComponent(potvrdaJezikVUForm); // IMPORTANT
      bindList(PotvrdaJezikVUFrame.POTVRDAJEZIKVU_LISTA_NAME, PotvrdaJezikVUFrame.POTVRDAJEZIKVU_LISTA_TITLE, PotvrdaJezikVUFrame.POTVRDAJEZIKVU_LISTA_CLASS);
      // The arrays pair fields by position. For potvrdaVU, this form's F.sifPotvrda and F.sifVU go
      // with F.sifPotvrda and F.sifVU on the lookup side; for orgJed, F.sifVU goes with
      // F.sifOrgJed, so names on the two sides need not match. The third array, given only to the
      // potvrdaVU bindings, holds F.sifPotvrda alone.
      Object bfFkPotvrdaVU[] = { "F.sifPotvrda" , "F.sifVU" };
      Object bfPkPotvrdaVU[] = { "F.sifPotvrda" , "F.sifVU" };
      Object bfFkSensitivePotvrdaVU[] = { "F.sifPotvrda" };
      Object bfFkJezik[] = { "F.oznJezik" };
      Object bfPkJezik[] = { "F.oznJezik" };
      Object bfFkOrgJed[] = { "F.sifVU" };
      Object bfPkOrgJed[] = { "F.sifOrgJed" };
      // The potvrdaVU and jezik records are each bound to a single-record window and a list window
      // that share the same field arrays, so a key change is made once in the array rather than in
      // each call.
      bindLookup
        ( "Lookup free", PotvrdaJezikVUFrame.POTVRDAVU_TITLE, PotvrdaJezikVUFrame.POTVRDAVU_NAME, PotvrdaJezikVUFrame.POTVRDAVU_MENU, PotvrdaJezikVUFrame.POTVRDAVU_CLASS, potvrdaJezikVUForm, bfFkPotvrdaVU, bfPkPotvrdaVU, bfFkSensitivePotvrdaVU );
      bindLookup
        ( "Lookup grid", PotvrdaJezikVUFrame.POTVRDAVU_LISTA_TITLE, PotvrdaJezikVUFrame.POTVRDAVU_LISTA_NAME, PotvrdaJezikVUFrame.POTVRDAVU_LISTA_MENU, PotvrdaJezikVUFrame.POTVRDAVU_LISTA_CLASS, potvrdaJezikVUForm, bfFkPotvrdaVU, bfPkPotvrdaVU, bfFkSensitivePotvrdaVU );
      bindLookup
        ( "Lookup free", PotvrdaJezikVUFrame.JEZIK_TITLE, PotvrdaJezikVUFrame.JEZIK_NAME, PotvrdaJezikVUFrame.JEZIK_MENU, PotvrdaJezikVUFrame.JEZIK_CLASS, potvrdaJezikVUForm, bfFkJezik, bfPkJezik );
      bindLookup
        ( "Lookup grid", PotvrdaJezikVUFrame.JEZIK_LISTA_TITLE, PotvrdaJezikVUFrame.JEZIK_LISTA_NAME, PotvrdaJezikVUFrame.JEZIK_LISTA_MENU, PotvrdaJezikVUFrame.JEZIK_LISTA_CLASS, potvrdaJezikVUForm, bfFkJezik, bfPkJezik );
      bindLookup
        ( "Lookup free", PotvrdaJezikVUFrame.ORGJED_TITLE, PotvrdaJezikVUFrame.ORGJED_NAME, PotvrdaJezikVUFrame.ORGJED_MENU, PotvrdaJezikVUFrame.ORGJED_CLASS, potvrdaJezikVUForm, bfFkOrgJed, bfPkOrgJed );
      bindLookup
        ( "Lookup free", PotvrdaJezikVUFrame.ORGJED_LISTA_TITLE, PotvrdaJezikVUFrame.ORGJED_LISTA_NAME, PotvrdaJezikVUFrame.ORGJED_LISTA_MENU, PotvrdaJezikVUFrame.ORGJED_LISTA_CLASS, potvrdaJezikVUForm, bfFkOrgJed, bfPkOrgJed );
   }

   /**
    * Customize opening
    */     
  protected void customizeOpening () {
        // Get the child form
        ClassicForm childForm               = (ClassicForm) this.lastChild.getDefaultForm();

        // Only the two potvrdaVU windows get this set-up; jezik and orgJed windows open from here
        // with nothing copied. The literals must stay equal to POTVRDAVU_NAME and
        // POTVRDAVU_LISTA_NAME.
        if ( this.lastChild.getName().equals("potvrdaVU") || this.lastChild.getName().equals("potvrdaVU_lista") ){
            // Both forms are asked for a field by the same name, F.sifVU, so the child form has to
            // define it as well.
            FormField ff1 = this.potvrdaJezikVUForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            // NEW
            if ( this.potvrdaJezikVUForm.getFsa().getState() == FSA.QUERY_STARTED ) {
                // While this form is itself in query mode (FSA.QUERY_STARTED), the value comes
                // from the form field's raw value, as typed for the search; otherwise the stored
                // wrapper value is used. Either way nothing is copied when the wrapper field is
                // null, which leaves the child's F.sifVU open. Example: with F.sifVU holding 12
                // outside query mode, the child's QBE string becomes "12".
                if ( !wf1.isNull() )
                    wf2.setQbeString(ff1.getRawValue().toString());
            // QBE
            } else if ( !wf1.isNull() ) {
                wf2.setQbeString(wf1.getValue().toString());                  
            } // if
            
            // This is set whenever a potvrdaVU window opens from here, even if no F.sifVU was
            // copied. The child's query then keeps only potvrdaVU rows whose sifPotvrda appears in
            // potvrda with ePotvrda = 'N'.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart("  potvrdaVU.sifPotvrda IN (SELECT potvrda.sifPotvrda FROM potvrda WHERE ePotvrda = 'N')");            
        }
        
    }


} // public class PotvrdaJezikVUFrame extends ClassicFormFrame
