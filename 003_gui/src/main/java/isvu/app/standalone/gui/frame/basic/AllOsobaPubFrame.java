/*
 * Person edit window: init creates AllOsobaPubForm, registers it and binds its list window. It
 * then binds two lookups to AkStup, one opening the single-record AkStupFrame and one the
 * AkStupListaFrame grid, both keyed on the same field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaPubForm;

/**
 * Test klasa
 */
public class AllOsobaPubFrame extends ClassicFormFrame {

  /**
   * Name, title and class of this frame's own list window, passed together to bindList.
   */
  public static final String ALLOSOBAPUB_LISTA_NAME = "allOsobaPub_lista";
  public static final String ALLOSOBAPUB_LISTA_TITLE = "Lista osoba";
  public static final String ALLOSOBAPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaPubListaFrame";
  
  /**
   * The AKSTUP_LISTA name, title and class equal AkStupFrame's own constants, and all eight equal
   * those in AllOsobaUstPubFrame; they are separate copies, so a change must be made in each.
   */
  public static final String AKSTUP_NAME = "akStup";
  public static final String AKSTUP_TITLE = "Akademski stupanj";
  public static final String AKSTUP_MENU = "Akademski stupanj";
  public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
  public static final String AKSTUP_LISTA_NAME = "akStup_lista";
  public static final String AKSTUP_LISTA_TITLE = "Lista - Akademski stupanj";
  public static final String AKSTUP_LISTA_MENU = "Lista - Akademski stupanj";
  public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

  /** Glavna forma */
  protected AllOsobaPubForm allOsobaPubForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    allOsobaPubForm = new AllOsobaPubForm(this);

    // Dodavanje forme u prozor
    addForm(allOsobaPubForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(allOsobaPubForm);

    // Ako se koristi kao lookup free
    bindList(ALLOSOBAPUB_LISTA_NAME, ALLOSOBAPUB_LISTA_TITLE, ALLOSOBAPUB_LISTA_CLASS);
    
    // Foreign key on this form and primary key on the target hold the same field name, and both
    // bindLookup calls below reuse this pair.
    Object[] bfFkAkStup = {"F.sifAkStup"};
    Object[] bfPkAkStup = {"F.sifAkStup"};
    Object[] bfFkZvanje = {"F.sifZvanje"};
    Object[] bfPkZvanje = {"F.sifZvanje"};
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", AKSTUP_MENU , AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, allOsobaPubForm, bfFkAkStup, bfPkAkStup);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", AKSTUP_LISTA_MENU , AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, allOsobaPubForm, bfFkAkStup, bfPkAkStup);
    
    
  }

}
