package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PotvrdaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PotvrdaVUListaFrame.java
 */

public class PotvrdaVUListaFrame extends ClassicFormFrame {

   protected PotvrdaVUListaForm potvrdaVUListaForm;

   /**
    * Constructor.
    */
   public PotvrdaVUListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      potvrdaVUListaForm = new PotvrdaVUListaForm(this);
      addForm(potvrdaVUListaForm);
      // This registration is needed so that the preview can work on the form's current search
      // results.
      addFrameComponent(potvrdaVUListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report is run over the current search results, with the same title as the list bound in
   	// PotvrdaVUFrame.
   	IsvuGridFormReportPreview.preview(this, "Potvrda na VU");
   }


} // public class PotvrdaVUListaFrame extends ClassicFormFrame
