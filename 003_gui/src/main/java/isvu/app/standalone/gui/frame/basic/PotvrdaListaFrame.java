package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PotvrdaListaFrame.java
 */

public class PotvrdaListaFrame extends ClassicFormFrame {

   protected PotvrdaListaForm potvrdaListaForm;

   /**
    * Constructor.
    */
   public PotvrdaListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      potvrdaListaForm = new PotvrdaListaForm(this);
      addForm(potvrdaListaForm);
      addFrameComponent(potvrdaListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report is run over the rows currently shown by the list form, with the title "potvrda".
   	IsvuGridFormReportPreview.preview(this, "potvrda");
   }


} // public class PotvrdaListaFrame extends ClassicFormFrame
