/*
 * Lists the mentors offered for a study element, joining each offer to the person's record,
 * academic degree, title and title kind, sorted by surname then first name. The constructor has to
 * run setDefaultWrapper before setDefaultFormFields, because every form field binds to a field of
 * the wrapper built there. When an entry in F.oznOsoba is completed, referential checks fill in
 * the person's title data. When rows are picked in the "vOsobaUstPubLista" lookup during an
 * update, each picked row is copied into its own grid row.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PonudaMentorSmjerWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PonudaMentorSmjerListaForm extends GridForm {
  
  protected PonudaMentorSmjerWrapper ponudaMentorSmjer;
  
  public PonudaMentorSmjerListaForm(FormFrame frame, String title) {
    super(frame, title);
    setDefaultWrapper();    
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Builds the wrapper, its sort order and its fetch list, and keeps it in ponudaMentorSmjer,
   * which the other methods read.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    // Each path joins one related record into the row. Only the joined parts named here can be
    // ordered on, fetched, or shown as form fields below.
    rwec.setAttachPattern(
        "/ponudaMentorSmjer/diplSmjerGlava|"+
        "/ponudaMentorSmjer/osobaUst/osoba|"+
        "/ponudaMentorSmjer/osobaUst/osoba/akStup|"+
        "/ponudaMentorSmjer/osobaUst/zvanje|"+
        "/ponudaMentorSmjer/osobaUst/zvanje/vrZvanje"
      );
    // The assignment inside the call makes the field and the form's wrapper the same object, so
    // later wrapper.checkRefInt calls act on ponudaMentorSmjer.
    setWrapper(ponudaMentorSmjer= new PonudaMentorSmjerWrapper(rwec));
    ponudaMentorSmjer.setOrderBy(new WrapperField[]{
                                 ponudaMentorSmjer.osobaUst.osoba.prezOsoba,
                                 ponudaMentorSmjer.osobaUst.osoba.imeOsoba}
                                );
    setFetchFields(new Object[]{
                   ponudaMentorSmjer,
                   ponudaMentorSmjer.osobaUst.osoba.imeOsoba,
                   ponudaMentorSmjer.osobaUst.osoba.prezOsoba,
                   ponudaMentorSmjer.osobaUst.osoba.akStup.kratAkStup,
                   ponudaMentorSmjer.osobaUst.sifZvanje,
                   ponudaMentorSmjer.osobaUst.zvanje.nazZvanje,
                   ponudaMentorSmjer.osobaUst.zvanje.kratTitula,
                   ponudaMentorSmjer.osobaUst.zvanje.vrZvanje.oznNastavnik
                   });
    // Prints the joined wrapper tree to standard output each time the form is built.
    System.out.println("ponudaMentorSmjer wrapper tree:");
    System.out.println(ponudaMentorSmjer.getWrapperTree());
  }
  
  /**
   * Binds the grid columns to wrapper fields, including fields reached through the joins. The last
   * two flags of addFormField differ between columns and are kept exactly as they are.
   */
  public void setDefaultFormFields() {
    FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
    addFormField(sifVUFF,ponudaMentorSmjer.sifVU,false,true);
    FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,ponudaMentorSmjer.akGodina,false,true);
    FormField sifSmjerFF=new TextFormField("F.sifSmjer","Šifra elemente strukture studija","",4,this);
    addFormField(sifSmjerFF,ponudaMentorSmjer.sifSmjer,false,true);
    FormField oznOsobaFF=new TextFormField("F.oznOsoba","Ozn.osobe","",4,this);
    addFormField(oznOsobaFF,ponudaMentorSmjer.oznOsoba);
    oznOsobaFF.setDefaultToolTip("Oznaka osobe");
    FormField osobaPrezOsobaFF=new TextFormField("F.osobaPrezOsoba","Prezime","",30,this);
    addFormField(osobaPrezOsobaFF,ponudaMentorSmjer.osobaUst.osoba.prezOsoba,true,false);
   
    FormField osobaImeOsobaFF=new TextFormField("F.osobaImeOsoba","Ime","",30,this);
    addFormField(osobaImeOsobaFF,ponudaMentorSmjer.osobaUst.osoba.imeOsoba,true,false);
    
    FormField kratTitulaFF=new TextFormField("F.kratTitula","Titula (zvanje)","",5,this);
    addFormField(kratTitulaFF,ponudaMentorSmjer.osobaUst.zvanje.kratTitula,true,false);
    FormField kratAkStupFF=new TextFormField("F.kratAkStup","Ak.stup.","",5,this);
    addFormField(kratAkStupFF,ponudaMentorSmjer.osobaUst.osoba.akStup.kratAkStup,true,false);
    
    FormField osobaUstSifZvanjeFF=new TextFormField("F.osobaUstSifZvanje","Šifra zvanja","",2,this);
    addFormField(osobaUstSifZvanjeFF,ponudaMentorSmjer.osobaUst.sifZvanje,false,false);
    FormField osobaUstNazZvanjeFF=new TextFormField("F.osobaUstNazZvanje","Naziv zvanja","",10,this);
    addFormField(osobaUstNazZvanjeFF,ponudaMentorSmjer.osobaUst.zvanje.nazZvanje);
    // The database stores D or N. The combo shows Da or Ne, and new rows default to D.
    String[] values = {"D", "N"};
    String[] dispValues = {"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    // GUI version 1 builds a two-wide combo without icons. Any other version builds a three-wide
    // combo that shows the accept and error icons next to the two choices.
    if(GUIApplicationContext.getGuiVersion()==1){
      FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik ?", "", 2, values, dispValues, "D", false, this);
      addFormField(oznNastavnikFF, ponudaMentorSmjer.osobaUst.zvanje.vrZvanje.oznNastavnik,false,false);
      }
    else{
       FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik ?", "", 3, values, dispValues, new Icon[] {yesIcon, noIcon}, "D", false,false, this);
      addFormField(oznNastavnikFF, ponudaMentorSmjer.osobaUst.zvanje.vrZvanje.oznNastavnik,false,false);
      }
  }
  
  

  
  
/**
 * Runs only when the completed field is F.oznOsoba. It looks up the person and then the title code
 * so the joined name and title columns are filled. Any SQLException from either check is
 * discarded, and wrapperToForm still runs and shows whatever the wrapper holds.
 */
public void afterFieldInsert(){
   if(isFocusedField("F.oznOsoba")){
      System.out.println( ponudaMentorSmjer.osobaUst.oznOsoba.getFormatted());
      System.out.println(ponudaMentorSmjer.osobaUst.sifZvanje.getFormatted());
     try{
       wrapper.checkRefInt(ponudaMentorSmjer.oznOsoba);
      wrapper.checkRefInt(ponudaMentorSmjer.osobaUst.sifZvanje);
      }catch(SQLException e){}
          
      System.out.println( ponudaMentorSmjer.osobaUst.oznOsoba.getFormatted());
      System.out.println( ponudaMentorSmjer.osobaUst.oznOsoba.getFormatted());
      System.out.println(ponudaMentorSmjer.osobaUst.sifZvanje.getFormatted());
      wrapperToForm();
     }
 }
 public void transferDataFromLookupChild(ClassicForm childForm) {
    // Only acts when the lookup child is "vOsobaUstPubLista" and the form state is UPDATE_STARTED; every other
    // child or state falls through to the superclass transfer.
    if( childForm.getName().equals("vOsobaUstPubLista") &&  fsa.getState()==FSA.UPDATE_STARTED){
      // The lookup child is taken to be a GridForm, because its selected table rows and its cursor
      // are read below.
      GridForm form = (GridForm)childForm;
      DoubleHashMap boundFields=childForm.getBoundFields(); // gornji je dst, a donji src
      // Both arrays hold field names under this form's name and are paired by index. Entry j of
      // the parent array receives the value of child field j.
      Object[] parentBoundFields=(Object[])boundFields.getFirst(getName());
      Object[] childBoundFields=(Object[])boundFields.getSecond(getName());
      // Table rows count from 0 and the cursor counts from 1, hence the +1 in fetchAbsolute. For
      // example, table row 4 is cursor row 5.
      int[] selectedRows = form.getTablePanel().getSelectedRows();
      int numRows = selectedRows.length;
      int parentSelectedRow = this.getSelectedRow();
      try {
        for(int i = 0; i < numRows; i++) {
          form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
          for(int j=0;j<parentBoundFields.length;j++) {
            FormField pff=getFormField((String)parentBoundFields[j]);
            WrapperField cwf=childForm.getFormField((String)childBoundFields[j]).getWrapperField();
            setValue(pff,cwf);
            // Each copied value is checked at once, so the joined columns of this row follow the
            // newly set key.
            wrapper.checkRefInt(pff.getWrapperField());
            System.out.print(cwf.getName()+"="+cwf.getString()+" ");
          }
          // Writes the filled row back at the parent row that was selected when the transfer
          // started.
          updateCursor(parentSelectedRow+1);
          wrapperToForm();
          // A new row is inserted only while more picked rows remain. With 3 rows picked,
          // insertRow runs after the first and the second, so no empty row is left after the last.
          // Each time it is given the same parent row index.
          if (canParseRowAndColumn() && i < numRows - 1) insertRow(parentSelectedRow);
        }
      } catch (SQLException e) { e.printStackTrace();return; }
    }
    else{
      super.transferDataFromLookupChild(childForm);
    }

}

}
