/*
 * Builds the header window for reservations: init creates one RezervacijaGlavaForm, registers it
 * as both form and component, and attaches only a list frame, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezervacijaGlavaForm;

public class RezervacijaGlavaFrame extends ClassicFormFrame {

 //-------------------Constants Section----------------------
 protected RezervacijaGlavaForm rezervacijaGlavaForm;

 public static final String REZERVACIJAGLAVA_LISTA_NAME="rezervacijaGlava_lista";
 /**
  * RezervacijaGlavaListaFrame reads this constant as its preview title, so editing it changes the
  * title in both places.
  */
 public static final String REZERVACIJAGLAVA_LISTA_TITLE="Pregled svih podatka o rezervacijama";
 public static final String REZERVACIJAGLAVA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RezervacijaGlavaListaFrame";

 //-------------------Method Section------------------------
 protected void init(){
  rezervacijaGlavaForm=new RezervacijaGlavaForm(this);
  addForm(rezervacijaGlavaForm);
  addFrameComponent(rezervacijaGlavaForm);

  bindList(REZERVACIJAGLAVA_LISTA_NAME,REZERVACIJAGLAVA_LISTA_TITLE,REZERVACIJAGLAVA_LISTA_CLASS);

 }



}
