package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PotvrdaJezikVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PotvrdaJezikVUListaFrame.java
 */

public class PotvrdaJezikVUListaFrame extends ClassicFormFrame {

   protected PotvrdaJezikVUListaForm potvrdaJezikVUListaForm;

   /**
    * Constructor.
    */
   public PotvrdaJezikVUListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      potvrdaJezikVUListaForm = new PotvrdaJezikVUListaForm(this);
      addForm(potvrdaJezikVUListaForm);
      // This registration is needed so that the preview can work on the form's current search
      // results.
      addFrameComponent(potvrdaJezikVUListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report title passed here matches the title of the list bound in PotvrdaJezikVUFrame.
   	IsvuGridFormReportPreview.preview(this, "Specifikacija potvrde specifično za VU");
   }


} // public class PotvrdaJezikVUListaFrame extends ClassicFormFrame
