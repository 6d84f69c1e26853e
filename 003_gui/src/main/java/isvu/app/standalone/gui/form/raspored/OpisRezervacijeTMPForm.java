/*
 * Enters or edits the description of a room reservation: its owner, an owner-only flag, the
 * reservation type, a note and free text. Whether the user is a superuser is checked once while
 * the fields are built. Only a superuser may type the owner; for other users beforeInsert fills
 * the owner from the getUserData procedure. After an insert or update commits, the free-room frame
 * reached through OpisRezervacijeTMPFrame updates its chosen flags, writes the reservations and
 * closes both frames. Cancelling closes this frame. afterFieldInput warns when type "N" is chosen.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.raspored.OpisRezervacijeTMPFrame;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.raspored.OpisRezervacijeTMPWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
  Unos i korekcija naziva rezervacija koje predstavljaju satnicu ili zauzeca u rasporedu.
  Vlasnika rezervacije moze mijenjati samo superUser.
 */
public class OpisRezervacijeTMPForm extends FreeForm {

  protected OpisRezervacijeTMPWrapper  opisRezervacijeTMP;
  /**
   * Set once in setDefaultFormFields and read again in beforeInsert; it stays false when the
   * superuser check throws, so a failed check treats the user as an ordinary one.
   */
  boolean  is_superUser=false;

  public OpisRezervacijeTMPForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  public void setDefaultWrapper() {
    setWrapper(opisRezervacijeTMP = new OpisRezervacijeTMPWrapper());
    opisRezervacijeTMP.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
         // Kolone
         // sifOpisRezervacije
         FormField sifOpisRezervacijeFF = new TextFormField("F.sifOpisRezervacije", "Šifra ","",3,this);
         addFormField(sifOpisRezervacijeFF, opisRezervacijeTMP.sifOpisRezervacije,false);
         FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik","",5,this);
         addFormField(oznVlasnikFF, opisRezervacijeTMP.oznVlasnik);
         // An SQLException here is swallowed, leaving is_superUser false.
         try {
         is_superUser = IsvuFunctions.isIsvuSuperUser();
         } catch (SQLException se) {
         // Ignoriraj
         }

         // Vlasnika moze unijeti i mijenjati samo superUser
         oznVlasnikFF.setUpdateEnabled(is_superUser);
         // Input is disabled as well as update, so an ordinary user cannot type an owner even on
         // insert; beforeInsert supplies it instead.
         oznVlasnikFF.setInputEnabled(is_superUser);

         FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "","",7,this);
         addFormField(osobaImeOsobaFF, opisRezervacijeTMP.vOsobaPub.imeOsoba);
         osobaImeOsobaFF.setDefaultToolTip("Ime vlasnika");
         FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "","",10,this);
         addFormField(osobaPrezOsobaFF, opisRezervacijeTMP.vOsobaPub.prezOsoba);
         osobaPrezOsobaFF.setDefaultToolTip("Prezime vlasnika");
         simpleLayoutAddNewline();

         // ZA razlicite verzije
            String values [] = {"D","N"};
            String displayValues [] = {"Da","Ne"};
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

            // Both variants use the same stored values D/N and the default "D". GUI version 1 gets
            // a width-2 combo with text only, and any other version gets width 3 with the yes/no
            // icons loaded above.
            if (GUIApplicationContext.getGuiVersion() == 1) {
            // Clasic verzija
            FormField samoZaVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 2, values, displayValues, "D",
                    true, this);
            addFormField(samoZaVlasnikaFF, opisRezervacijeTMP.samoZaVlasnika);
            } else {
            // Punokrvna
            FormField samoZaVlasnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoZaVlasnika", "Samo za vlasnika", "", 3, values, displayValues, new Icon[] {yesIcon, noIcon}, "D",
                    true, false, this);
            addFormField(samoZaVlasnikaFF, opisRezervacijeTMP.samoZaVlasnika);
            }
         simpleLayoutAddNewline();
         // oznVrRezervacija
         FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije","",2,this);
         addFormField(oznVrRezervacijaFF, opisRezervacijeTMP.oznVrRezervacija);
         FormField nazVrRezervacijaFF = new TextFormField("F.nazVrRezervacija", "","",15,this);
         addFormField(nazVrRezervacijaFF, opisRezervacijeTMP.vrRezervacija.nazVrRezervacija);
         nazVrRezervacijaFF.setDefaultToolTip("Naziv vrste rezervacije");

         FormField prioritetFF = new TextFormField("F.prioritet", "", "",1,this);
         addFormField(prioritetFF, opisRezervacijeTMP.vrRezervacija.prioritet,false);
         simpleLayoutAddNewline();

         // napomena
         FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "",20,this);
         addFormField(napomenaFF, opisRezervacijeTMP.napomena);
         simpleLayoutAddNewline();
         // opis
                                        short redak=5;
                                        short stupac=11;
         // The value component is cast to JTextArea so that word wrapping can be switched on
         // before the field is added to the form.
         FormField opisFF = new TextAreaFormField("F.opis",
         "Opis rezervacije","",redak,stupac,22,2,redak,1,redak,25,31,20,this);
             ((JTextArea)opisFF.getValueComponent()).setWrapStyleWord(true);
             ((JTextArea)opisFF.getValueComponent()).setLineWrap(true);
         addFormField(opisFF, opisRezervacijeTMP.opis);

  }


  /**
   * getUserData returns five values, bound by position to login, description, person code, first
   * name and surname. If the call fails, the message is shown but the method carries on with
   * whatever the fields hold.
   */
  @Override
  protected void beforeInsert() {
           // Pozovi pomocnu proceduru za dohvat podataka o trenutnom korisniku

        CharField p_login_name = new CharField();
        CharField p_description = new CharField();
        CharField p_oznOsoba = new CharField();
        CharField p_imeOsoba = new CharField();
        CharField p_prezOsoba = new CharField();

        String sel = "EXECUTE PROCEDURE getUserData()";
        try {
          DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[] {p_login_name,p_description, p_oznOsoba, p_imeOsoba, p_prezOsoba});
         } catch (SQLException se) {
             setMessage(se);
        }
        // Upiši u polja i šalji na prvo mjesto 
        if (!is_superUser) {
                  if (p_oznOsoba.isNull()) {
                     System.out.println("je superUser ="+ is_superUser);
                     setMessage(
                     "Nepotpuni su podaci o trenutnom korisniku aplikacije ! \n"+
                     "Molim Vas obratite se centru potpore. ",Message.ALERT,true);
                          moveFocus(getFormField("F.oznOsoba"));
                     return;
                  }
                  opisRezervacijeTMP.oznVlasnik.setValue(p_oznOsoba.getValue());
                  opisRezervacijeTMP.vOsobaPub.imeOsoba.setValue(p_imeOsoba.getValue());
                  opisRezervacijeTMP.vOsobaPub.prezOsoba.setValue(p_prezOsoba.getValue());
        }
        // Shows the prefilled owner values on screen before the normal insert continues.
        wrapperToForm();
        // Dalje neka uradi uobičajni insert
  }
  @Override
  public void addStatusLine() {
         super.addStatusLine();
         // Drops the record counter that the base status line adds, since this form works on one
         // record.
         statusPanel.remove(counter);        
  }
/**
 * Nakon unosa azurira oznake izabranih dvorana, upisuje rezervacije i zatvara oba okvira.
 */
  @Override
  protected void afterInsertPostCommit() {
         ((OpisRezervacijeTMPFrame)frame).getSlobodnaDvoranaFrame().updateFlagIzabran();
         ((OpisRezervacijeTMPFrame)frame).getSlobodnaDvoranaFrame().unosRezervacija();
         ((OpisRezervacijeTMPFrame)frame).getSlobodnaDvoranaFrame().closeBoth(frame);
  }

  /**
   * Close itself.
   */
  @Override
  public void cancelInsert(boolean byUser) {
    // The base cancel runs first and only then is the frame closed, so closing the frame also ends
    // a cancelled insert.
    super.cancelInsert(byUser);
    frame.close();
  }

  /**
   * Same three steps as after an insert: the room frame first updates its chosen flags, then
   * writes the reservations, then closes itself and this frame.
   */
  @Override
  protected void afterUpdatePostCommit() {
    ((OpisRezervacijeTMPFrame)frame).getSlobodnaDvoranaFrame().updateFlagIzabran();
    ((OpisRezervacijeTMPFrame)frame).getSlobodnaDvoranaFrame().unosRezervacija();
    ((OpisRezervacijeTMPFrame)frame).getSlobodnaDvoranaFrame().closeBoth(frame);
  }

  /**
   * Close itself.
   */
  @Override
  public void cancelUpdate(boolean byUser) {
    // As with insert, the base cancel runs first and the frame is closed afterwards.
    super.cancelUpdate(byUser);
    frame.close();
  }

  public void afterFieldInput() {
          // Only warns and moves focus back when type "N" is entered; the value is not cleared, so
          // it can still be saved unless something else rejects it.
          if (isFocusedField("F.oznVrRezervacija") &&
                  getFormField("F.oznVrRezervacija").getWrapperField().getString().equals("N")) {
                 setMessage("Vrsta rezervacije N-za nastavu dozvoljena je samo za opis satnice rasporeda\n",
                                      Message.ALERT);
                                moveFocus(getFormField("F.oznVrRezervacija"));
           }
  }

} /// eof class
