/*
 * Sets up the PraviloParcijalaGlava window with its single form only; unlike PraviloParcFrame, it
 * binds no list window and no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloParcijalaGlavaForm;

/**
 * PraviloParcijalaGlavaFrame.java
 */

public class PraviloParcijalaGlavaFrame extends ClassicFormFrame {

   protected PraviloParcijalaGlavaForm praviloParcijalaGlavaForm;

   /**
    * Constructor.
    */
   public PraviloParcijalaGlavaFrame() {
      super();
   }

   /**
    * Initialize the frame CLASSIC style.
    */
   protected void init() {
      // The form is created with this frame as its owner and then registered both as a form and as
      // a frame component.
      praviloParcijalaGlavaForm = new PraviloParcijalaGlavaForm(this);
      addForm(praviloParcijalaGlavaForm);
      addFrameComponent(praviloParcijalaGlavaForm); // IMPORTANT
   }


} // public class PraviloParcijalaGlavaFrame extends ClassicFormFrame
