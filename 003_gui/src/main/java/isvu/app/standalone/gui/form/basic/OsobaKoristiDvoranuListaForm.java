/*
 * Lists the records that link people to halls in a grid. Each row is joined with its hall and with
 * the person's public record, so the person's name can show next to the codes. The constructor
 * runs the wrapper step, then the field step, then addToForm; the field step reads
 * osobaKoristiDvoranu, which the wrapper step assigns, so that order must hold. Editing a listed
 * row is blocked, and before input an empty institution code is filled from the current
 * institution and checked.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OsobaKoristiDvoranuWrapper;

import java.sql.SQLException;

/**
 * Defaultna lista forma podforme, naljepnice, nazivka i polja u listi za  {@link OsobaKoristiDvoranuWrapper}
 */
public class OsobaKoristiDvoranuListaForm extends GridForm 
{
  /** wrapper */
  protected OsobaKoristiDvoranuWrapper osobaKoristiDvoranu;

  /**
   * Konstruktor
   * @param frame
   */
  public OsobaKoristiDvoranuListaForm(FormFrame frame) 
  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /** Postavlja wrapper i fetchuje podobjekte */
  public void setDefaultWrapper() 
  {
    
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/osobaKoristiDvoranu/dvorana|/osobaKoristiDvoranu/vOsobaUstPub|/osobaKoristiDvoranu/vOsobaUstPub/vOsobaPub");
    
    // The assignment inside setWrapper makes the field and the form's wrapper the same object,
    // which the bindings and beforeFieldInput rely on.
    setWrapper(osobaKoristiDvoranu = new OsobaKoristiDvoranuWrapper());
    osobaKoristiDvoranu.setDefaultOrderBy();
    // The fetch list goes down to vOsobaPub because the first and last name columns below read
    // vOsobaUstPub.vOsobaPub.
    setFetchFields(new Object[] {osobaKoristiDvoranu, osobaKoristiDvoranu.dvorana, osobaKoristiDvoranu.vOsobaUstPub,osobaKoristiDvoranu.vOsobaUstPub.vOsobaPub});
  }

  /** Defaultna postava polja*/
  public void setDefaultFormFields() 
  {
    FormField sifDvoranaFF = new TextFormField ("F.sifDvorana", "Dvorana", "", 9, this);
    addFormField(sifDvoranaFF, osobaKoristiDvoranu.sifDvorana);
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 9, this);
    // This is the only column here bound with two extra false flags; its value comes from
    // beforeFieldInput rather than from typing.
    addFormField(sifVUFF, osobaKoristiDvoranu.sifVU, false, false);
    FormField oznOsobaFF = new TextFormField ("F.oznOsoba", "Osoba", "", 6, this);
    addFormField(oznOsobaFF, osobaKoristiDvoranu.oznOsoba);
    FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 30, this);
    addFormField(osobaImeOsobaFF, osobaKoristiDvoranu.vOsobaUstPub.vOsobaPub.imeOsoba);
    FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime", "", 30, this);
    addFormField(osobaPrezOsobaFF, osobaKoristiDvoranu.vOsobaUstPub.vOsobaPub.prezOsoba);
  }
  
  
  /** 
   * ne dopušta izmjenu zapisa u listi
   */
  @Override
  protected boolean isActionPermittedMD(String action) 
    {
      // The action is matched by its exact label text, key hint included, so any other spelling of
      // the label falls through to the parent's decision.
      if (action.equals("Izmijeni (F9)")) return false;
      return super.isActionPermittedMD(action);    
    }

  /**
   *  Prije nego korisnik uđe u polja, postavlja adekvatne vrijednosti u ta polja
   *
   */
  public void beforeFieldInput() 
  {
    // Runs only while the institution code is still null, so a code already present is never
    // overwritten.
    if (getFormField("F.sifVU").getWrapperField().isNull())
    {
      getFormField("F.sifVU").getWrapperField().setValue(Globals.temUstanova.sifOrgJed.getIntValue());
      try
      {
        // A failed reference check is shown through setMessage and does not stop the refresh and
        // focus move below.
        osobaKoristiDvoranu.checkRefInt(osobaKoristiDvoranu.sifVU);
      }
      catch (SQLException e)
      {
        setMessage(e);
      }
      // Copies the newly set code from the wrapper to the shown fields, then moves the cursor past
      // it to the person code.
      wrapperToForm();
      moveFocus(getFormField("F.oznOsoba"));
    }
  }
}
