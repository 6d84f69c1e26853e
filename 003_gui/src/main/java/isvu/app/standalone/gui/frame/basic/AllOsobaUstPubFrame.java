/*
 * Edit window for persons employed in the institution. init creates AllOsobaUstPubForm, registers
 * it, binds its own list window, and then binds three lookup targets: AkStup, Zvanje and the
 * person's home organisational unit. Each target is bound twice with the same key arrays, once as
 * "Lookup free" to its single-record frame and once as "Lookup grid" to its list frame, giving six
 * bindLookup calls in all. These calls follow creation of the form, since each one passes the form
 * object.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaUstPubForm;

/**
 * Test klasa
 */
public class AllOsobaUstPubFrame extends ClassicFormFrame {

  /**
   * Triple for bindList; the name and class differ from AllOsobaPubFrame's list constants and
   * point at AllOsobaUstPubListaFrame.
   */
  public static final String ALLOSOBA_LISTA_NAME = "allOsoba_lista";
  public static final String ALLOSOBA_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
  public static final String ALLOSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";
  
  public static final String AKSTUP_NAME = "akStup";
  public static final String AKSTUP_TITLE = "Akademski stupanj";
  public static final String AKSTUP_MENU = "Akademski stupanj";
  public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
  public static final String AKSTUP_LISTA_NAME = "akStup_lista";
  public static final String AKSTUP_LISTA_TITLE = "Lista - Akademski stupanj";
  public static final String AKSTUP_LISTA_MENU = "Lista - Akademski stupanj";
  public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

  /**
   * The lookup name is specific to the person's unit, but CLASS and LISTA_CLASS reuse the generic
   * OrgJedFrame and OrgJedListaFrame windows.
   */
  public static final String OSOBAMATORGJED_NAME = "osobaMatOrgJed";
  public static final String OSOBAMATORGJED_TITLE = "Matična ustrojbena jedinica osobe";
  public static final String OSOBAMATORGJED_MENU = "Matična ustrojbena jedinica osobe";
  public static final String OSOBAMATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String OSOBAMATORGJED_LISTA_NAME = "osobaMatOrgJed_lista";
  public static final String OSOBAMATORGJED_LISTA_TITLE = "Lista - Matična ustrojbena jedinica osobe";
  public static final String OSOBAMATORGJED_LISTA_MENU = "Lista - Matična ustrojbena jedinica osobe";
  public static final String OSOBAMATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  
  /**
   * Same eight-constant pattern as AkStup; these feed the two Zvanje bindLookup calls keyed on
   * sifZvanje.
   */
  public static final String ZVANJE_NAME = "zvanje";
  public static final String ZVANJE_TITLE = "Zvanje";
  public static final String ZVANJE_MENU = "Zvanje";
  public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
  public static final String ZVANJE_LISTA_NAME = "zvanje_lista";
  public static final String ZVANJE_LISTA_TITLE = "Lista - Zvanje";
  public static final String ZVANJE_LISTA_MENU = "Lista - Zvanje";
  public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";
  
  /** Glavna forma */
  protected AllOsobaUstPubForm allOsobaUstPubForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    allOsobaUstPubForm = new AllOsobaUstPubForm(this);

    // Dodavanje forme u prozor
    addForm(allOsobaUstPubForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(allOsobaUstPubForm);

    // Ako se koristi kao lookup free
    bindList(ALLOSOBA_LISTA_NAME, ALLOSOBA_LISTA_TITLE, ALLOSOBA_LISTA_CLASS);
    
    // FK i PK za AkStup, Zvanje i maticnu ustrojbenu jedinicu
    Object[] bfFkAkStup = {"F.sifAkStup"};
    Object[] bfPkAkStup = {"F.sifAkStup"};
    Object[] bfFkZvanje = {"F.sifZvanje"};
    Object[] bfPkZvanje = {"F.sifZvanje"};
    // The unit lookup keys on sifOrgJed on both sides, matching the organisational-unit frames
    // named in the OSOBAMATORGJED class constants.
    Object[] bfFkOsobaMatOrgJed = {"F.sifOrgJed"};
    Object[] bfPkOsobaMatOrgJed = {"F.sifOrgJed"};
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", AKSTUP_MENU , AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, allOsobaUstPubForm, bfFkAkStup, bfPkAkStup);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", AKSTUP_LISTA_MENU , AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, allOsobaUstPubForm, bfFkAkStup, bfPkAkStup);
    
    // Ako se koristi kao lookup free
    bindLookup("Lookup free", ZVANJE_MENU , ZVANJE_NAME, ZVANJE_TITLE, ZVANJE_CLASS, allOsobaUstPubForm, bfFkZvanje, bfPkZvanje);
    
    // Ako se koristi kao lookup grid
    bindLookup("Lookup grid", ZVANJE_LISTA_MENU , ZVANJE_LISTA_NAME, ZVANJE_LISTA_TITLE, ZVANJE_LISTA_CLASS, allOsobaUstPubForm, bfFkZvanje, bfPkZvanje);

    // Free lookup opens OrgJedFrame and grid lookup opens OrgJedListaFrame under the
    // osobaMatOrgJed names; AnalizaAnketaStatPodFrame binds the same frame classes under "orgJed".
    bindLookup("Lookup free", OSOBAMATORGJED_MENU , OSOBAMATORGJED_NAME, OSOBAMATORGJED_TITLE, OSOBAMATORGJED_CLASS, allOsobaUstPubForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
    bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_MENU , OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_CLASS, allOsobaUstPubForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);

  }

}
