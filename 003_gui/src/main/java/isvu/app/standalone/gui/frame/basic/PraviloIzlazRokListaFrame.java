package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloIzlazRokListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * PraviloIzlazRokListaFrame.java
 */

public class PraviloIzlazRokListaFrame extends ClassicFormFrame {

   protected PraviloIzlazRokListaForm praviloIzlazRokListaForm;

   /**
    * Constructor.
    */
   public PraviloIzlazRokListaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      praviloIzlazRokListaForm = new PraviloIzlazRokListaForm(this);
      addForm(praviloIzlazRokListaForm);
      addFrameComponent(praviloIzlazRokListaForm); // IMPORTANT
   }

   /**
    * Metoda s implementiranim postupkom za prikaz izvještaja nad trenutnim rezultatima pretraživanja.
    */
   public void preview() {
   	// The report is run over the current search results. Its title says it covers the maximum
   	// number of exams allowed in a period.
   	IsvuGridFormReportPreview.preview(this, "Maksimalan broj dozvoljenih ispita u periodu");
   }


} // public class PraviloIzlazRokListaFrame extends ClassicFormFrame
