/*
 * Builds a single-form window for ObavljaDuznostOrgJedForm and registers its list frame. It binds
 * a free and a grid lookup for each of four related records: org unit, sub unit, person in
 * institution and duty. customizeOpening works on the inherited lastChild frame and matches its
 * name against the NAME constants passed to bindLookup. For a matching lookup it presets query
 * strings from this form's F.sifVU value or adds a fixed where part.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.ObavljaDuznostOrgJedForm;

public class ObavljaDuznostOrgJedFrame extends ClassicFormFrame {

  // Konstante za koricenje u bindovanim frame-ovima
  public static final String OBAVLJADUZNOSTORGJED_LISTA_NAME = "obavljaDuznostOrgJed_lista";
  public static final String OBAVLJADUZNOSTORGJED_LISTA_TITLE = "Lista - Osoba obavlja dužnost na organizacijskoj jedinici";
  public static final String OBAVLJADUZNOSTORGJED_LISTA_CLASS = 
                             "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostOrgJedListaFrame";
  
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
  
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";
  
  /**
   * PODORGJED and ORGJED use the same two frame classes. They differ only in name, and
   * customizeOpening uses that name to apply different filters.
   */
  public static final String PODORGJED_NAME = "podOrgJed";
  public static final String PODORGJED_TITLE = "Podjedinica Visokog učilišta"; 
  public static final String PODORGJED_MENU = "Podjedinica Visokog učilišta";
  public static final String PODORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
  
  public static final String PODORGJED_LISTA_NAME = "podOrgJed_lista";
  public static final String PODORGJED_LISTA_TITLE = "Lista - Podjedinica Visokog učilišta";
  public static final String PODORGJED_LISTA_MENU = "Lista - Podjedinica Visokog učilišta";
  public static final String PODORGJED_LISTA_CLASS = 
                             "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";
    
  public static final String OSOBAUST_NAME = "osobaUst";
  public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
  public static final String OSOBAUST_MENU = "Osoba u ustanovi";
  public static final String OSOBAUST_CLASS = 
                             "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
  public static final String OSOBAUST_LISTA_TITLE = "Lista - Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_MENU = "Lista - Osoba u ustanovi";
  public static final String OSOBAUST_LISTA_CLASS =
                             "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  
  public static final String DUZNOST_NAME = "duznost";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";
  public static final String DUZNOST_LISTA_NAME = "duznost_lista";
  public static final String DUZNOST_LISTA_TITLE = "Lista - Dužnost";
  public static final String DUZNOST_LISTA_MENU = "Lista - Dužnost";
  public static final String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";
  
  protected ObavljaDuznostOrgJedForm obavljaDuznostOrgJed;
  
  @Override
  protected void init() {

    // kreiranje formi

    obavljaDuznostOrgJed = new ObavljaDuznostOrgJedForm(this);
    
    addForm (obavljaDuznostOrgJed);
    addFrameComponent (obavljaDuznostOrgJed);
    
    bindList(OBAVLJADUZNOSTORGJED_LISTA_NAME, OBAVLJADUZNOSTORGJED_LISTA_TITLE,
             OBAVLJADUZNOSTORGJED_LISTA_CLASS);

    // The FK and PK arrays line up by index. In the person lookup, F.oznOsoba keeps its name,
    // while index 1 sets this form's F.sifVU against F.sifUstanova. The org unit lookup sets
    // F.sifVU against F.sifOrgJed, and the sub unit lookup uses F.sifOrgJed on both sides.
    Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
    Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
    Object[] bfSensitiveOsoba = {"F.oznOsoba"};
    Object[] bfFkDuznost = {"F.sifDuznost"};
    Object[] bfPkDuznost = {"F.sifDuznost"};  
    Object[] bfFkOrgJed = {"F.sifVU"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    Object[] bfFkPodOrgJed = {"F.sifOrgJed"};
    Object[] bfPkPodOrgJed = {"F.sifOrgJed"};
    
    bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE,
        ORGJED_CLASS, 
        obavljaDuznostOrgJed, bfFkOrgJed, bfPkOrgJed);    
    bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, 
        ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, 
        obavljaDuznostOrgJed, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", PODORGJED_MENU, PODORGJED_NAME, PODORGJED_TITLE,
               PODORGJED_CLASS, 
               obavljaDuznostOrgJed, bfFkPodOrgJed, bfPkPodOrgJed);
    bindLookup("Lookup grid", PODORGJED_LISTA_MENU, PODORGJED_LISTA_NAME, 
        PODORGJED_LISTA_TITLE, PODORGJED_LISTA_CLASS, 
        obavljaDuznostOrgJed, bfFkPodOrgJed, bfPkPodOrgJed);
    // Only the two person lookups get a third array, bfSensitiveOsoba, which holds F.oznOsoba
    // alone.
    bindLookup("Lookup free", OSOBAUST_MENU, OSOBAUST_NAME, OSOBAUST_TITLE,
               OSOBAUST_CLASS, 
               obavljaDuznostOrgJed, bfFkOsobaUst, bfPkOsobaUst, bfSensitiveOsoba);
    
    bindLookup("Lookup grid", OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME, 
               OSOBAUST_LISTA_TITLE,
               OSOBAUST_LISTA_CLASS, 
               obavljaDuznostOrgJed, bfFkOsobaUst, bfPkOsobaUst, bfSensitiveOsoba);
    
    bindLookup("Lookup free", DUZNOST_MENU, DUZNOST_NAME, DUZNOST_TITLE,
               DUZNOST_CLASS, 
               obavljaDuznostOrgJed, bfFkDuznost, bfPkDuznost);
    
    bindLookup("Lookup grid", DUZNOST_LISTA_MENU, DUZNOST_LISTA_NAME, 
               DUZNOST_LISTA_TITLE,
               DUZNOST_LISTA_CLASS, 
               obavljaDuznostOrgJed, bfFkDuznost, bfPkDuznost);
    
    
  }
  
  @Override
  protected void customizeOpening() {
    // The child's default form is cast before any branch is chosen, because every branch needs
    // getFormField or getWrapper on it.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    
    // For the person lookup, the child's F.sifUstanova query string is set to this form's
    // formatted F.sifVU. If F.sifVU shows 12, the child's sifUstanova query string becomes 12,
    // matching the FK/PK pairing set up in init.
    if (lastChild.getName().equals(OSOBAUST_LISTA_NAME) 
        || lastChild.getName().equals(OSOBAUST_NAME)) {
      WrapperField wrapperField = childForm.getFormField("F.sifUstanova").getWrapperField();
      wrapperField.setQbeString(obavljaDuznostOrgJed.getFormField("F.sifVU")
                                .getWrapperField().getFormatted());
    }
    else if (lastChild.getName().equals(PODORGJED_NAME) 
        || lastChild.getName().equals(PODORGJED_LISTA_NAME)) {
      WrapperField wrapperField = childForm.getFormField("F.sifNadOrgJed").getWrapperField();
      wrapperField.setQbeString(obavljaDuznostOrgJed.getFormField("F.sifVU")
                                .getWrapperField().getFormatted());
      String dodatniUvjet = " orgJed.sifVrOrgJed <> 25";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    else if (lastChild.getName().equals(ORGJED_NAME) 
        || lastChild.getName().equals(ORGJED_LISTA_NAME)) {
      WrapperField wrapperField = childForm.getFormField("F.vrOrgJedOznVU").getWrapperField();
      wrapperField.setQbeString("D");
    }
    else if (lastChild.getName().equals(DUZNOST_NAME) 
        || lastChild.getName().equals(DUZNOST_LISTA_NAME)) {
      String dodatniUvjet = " sifDuznost IN (SELECT sifDuznost FROM vrDuznost WHERE sifVrDuznost = 3)";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    
  }
  
}
