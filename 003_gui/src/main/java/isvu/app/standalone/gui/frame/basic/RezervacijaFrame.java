/*
 * Builds the edit window for one reservation record: init creates a RezervacijaForm, registers it
 * with addForm and addFrameComponent, then attaches its list frame and four lookup targets
 * (VRREZERVACIJA, DVORANA, ORGJED, OSOBAUST). Each target is bound twice with the same pair of key
 * arrays, once in "Lookup free" mode to its single-record frame and once in "Lookup grid" mode to
 * its _LISTA frame. The public constants supply the names, titles, menu texts and class names for
 * those calls.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezervacijaForm;

public class RezervacijaFrame extends ClassicFormFrame {

 //-------------------Constants Section----------------------
 protected RezervacijaForm rezervacijaForm;

 public static final String REZERVACIJA_LISTA_NAME="rezervacija_lista";
 public static final String REZERVACIJA_LISTA_TITLE="";
 /**
  * Frame classes are named by plain strings, so moving or renaming a frame class is not caught by
  * the compiler and every _CLASS value must be edited by hand.
  */
 public static final String REZERVACIJA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RezervacijaListaFrame";

 public static final String VRREZERVACIJA_NAME="vrRezervacija";
 public static final String VRREZERVACIJA_TITLE="Vrsta rezervacija";
 public static final String VRREZERVACIJA_MENU="Vrsta rezervacija";
 public static final String VRREZERVACIJA_CLASS="isvu.app.standalone.gui.frame.basic.VrRezervacijaFrame";
 public static final String VRREZERVACIJA_LISTA_NAME="vrRezervacija_lista";
 public static final String VRREZERVACIJA_LISTA_TITLE="Vrsta rezervacija";
 public static final String VRREZERVACIJA_LISTA_MENU="Vrsta rezervacija";
 public static final String VRREZERVACIJA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrRezervacijaListaFrame";

 public static final String DVORANA_NAME="dvorana";
 public static final String DVORANA_TITLE="Dvorana na visokom učilištu";
 public static final String DVORANA_MENU="Dvorana na visokom učilištu";
 public static final String DVORANA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaFrame";
 public static final String DVORANA_LISTA_NAME="dvorana_lista";
 public static final String DVORANA_LISTA_TITLE="Dvorana na visokom učilištu";
 public static final String DVORANA_LISTA_MENU="Dvorana na visokom učilištu";
 public static final String DVORANA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

 public static final String ORGJED_NAME="orgJed";
 public static final String ORGJED_TITLE="Ustrojstvena jedinica";
 public static final String ORGJED_MENU="Ustrojstvena jedinica";
 public static final String ORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
 public static final String ORGJED_LISTA_NAME="orgJed_lista";
 public static final String ORGJED_LISTA_TITLE="Ustrojstvena jedinica";
 public static final String ORGJED_LISTA_MENU="Ustrojstvena jedinica";
 public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

 public static final String OSOBAUST_NAME="osobaUst";
 public static final String OSOBAUST_TITLE="Osoba u ustanovi";
 public static final String OSOBAUST_MENU="Osoba u ustanovi";
 public static final String OSOBAUST_CLASS="isvu.app.standalone.gui.frame.basic.OsobaUstFrame";
 public static final String OSOBAUST_LISTA_NAME="osobaUst_lista";
 public static final String OSOBAUST_LISTA_TITLE="Osoba u ustanovi";
 public static final String OSOBAUST_LISTA_MENU="Osoba u ustanovi";
 public static final String OSOBAUST_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";


 //-------------------Method Section------------------------
 protected void init(){
  // This frame is passed in as the owner, and the form is registered before the bindings below,
  // which take this field's value at the moment they are called.
  rezervacijaForm=new RezervacijaForm(this);
  addForm(rezervacijaForm);
  addFrameComponent(rezervacijaForm);

  bindList(REZERVACIJA_LISTA_NAME,REZERVACIJA_LISTA_TITLE,REZERVACIJA_LISTA_CLASS);

  // Each Fk array is passed together with its Pk array, and the two arrays line up by position;
  // here both hold the same single name.
  Object[] bfFkVrRezervacija={"F.oznVrRezervacija"};
  Object[] bfPkVrRezervacija={ "F.oznVrRezervacija"};

  Object[] bfFkDvorana={"F.sifDvorana"};
  Object[] bfPkDvorana={ "F.sifDvorana"};

  // The names differ between the two arrays, so pairing is by position, not by name: sifVU on one
  // side goes with sifOrgJed on the other.
  Object[] bfFkOrgJed={"F.sifVU"};
  Object[] bfPkOrgJed={ "F.sifOrgJed"};

  // Two-field key: position 0 pairs oznVlasnik with oznOsoba and position 1 pairs sifVU with
  // sifUstanova, so both arrays must keep the same length and order.
  Object[] bfFkOsobaUst={ "F.oznVlasnik", 
                           "F.sifVU", 
                         };
  Object[] bfPkOsobaUst={ "F.oznOsoba", 
                           "F.sifUstanova", 
                         };

  // The free and grid bindings share the form and both key arrays, so a change to a key array
  // affects both modes. Here the grid bindings get the plain _TITLE constant, not the _LISTA
  // title.
  bindLookup("Lookup free",VRREZERVACIJA_TITLE,VRREZERVACIJA_NAME,VRREZERVACIJA_MENU,VRREZERVACIJA_CLASS,rezervacijaForm,bfFkVrRezervacija,bfPkVrRezervacija);
  bindLookup("Lookup grid",VRREZERVACIJA_TITLE,VRREZERVACIJA_LISTA_NAME,VRREZERVACIJA_LISTA_MENU,VRREZERVACIJA_LISTA_CLASS,rezervacijaForm,bfFkVrRezervacija,bfPkVrRezervacija);

  bindLookup("Lookup free",DVORANA_TITLE,DVORANA_NAME,DVORANA_MENU,DVORANA_CLASS,rezervacijaForm,bfFkDvorana,bfPkDvorana);
  bindLookup("Lookup grid",DVORANA_TITLE,DVORANA_LISTA_NAME,DVORANA_LISTA_MENU,DVORANA_LISTA_CLASS,rezervacijaForm,bfFkDvorana,bfPkDvorana);

  bindLookup("Lookup free",ORGJED_TITLE,ORGJED_NAME,ORGJED_MENU,ORGJED_CLASS,rezervacijaForm,bfFkOrgJed,bfPkOrgJed);
  bindLookup("Lookup grid",ORGJED_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,ORGJED_LISTA_CLASS,rezervacijaForm,bfFkOrgJed,bfPkOrgJed);

  bindLookup("Lookup free",OSOBAUST_TITLE,OSOBAUST_NAME,OSOBAUST_MENU,OSOBAUST_CLASS,rezervacijaForm,bfFkOsobaUst,bfPkOsobaUst);
  bindLookup("Lookup grid",OSOBAUST_TITLE,OSOBAUST_LISTA_NAME,OSOBAUST_LISTA_MENU,OSOBAUST_LISTA_CLASS,rezervacijaForm,bfFkOsobaUst,bfPkOsobaUst);

 }



}
