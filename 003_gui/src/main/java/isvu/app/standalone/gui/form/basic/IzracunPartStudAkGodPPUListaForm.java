/*
 * Lists rows of the IzracunPartStudAkGodPPU wrapper in a grid, each shown with columns from
 * related rows such as orgJed, studStudijVUPPU and its student, smjer, smjer2, znanstvenoPodrucje,
 * indUpis, programskiUgovorVU and temeljFinStudij. The constructor runs setDefaultWrapper, then
 * setDefaultFormFields, then addToForm. The first builds the wrapper, stores it in the protected
 * field and in GridForm, and sets its default order and fetch list. The second reads that field to
 * bind each form field to a wrapper column, and the third adds the registered fields to the form.
 * Yes/no columns share "D"/"N" combo boxes with icons, and coded columns use catalog combo boxes
 * sorted by code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.IzracunPartStudAkGodPPUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Grid form whose only own state is the wrapper; what it shows is decided by the two setup
 * methods. A column from a related row needs both a path in setDefaultWrapper and a form field in
 * setDefaultFormFields.
 */
public class IzracunPartStudAkGodPPUListaForm extends GridForm {

  /**
   * Wrapper shared by both setup methods. It is null until setDefaultWrapper assigns it, and every
   * addFormField call in setDefaultFormFields dereferences it or one of its related wrappers.
   * Being protected, subclasses can reach the same instance.
   */
  protected IzracunPartStudAkGodPPUWrapper izracunPartStudAkGodPPU;

  /**
   * The three calls must keep this order. setDefaultFormFields dereferences the wrapper field and
   * would throw a NullPointerException if it ran before setDefaultWrapper. addToForm can only add
   * fields already registered through addFormField.
   */
  public IzracunPartStudAkGodPPUListaForm(FormFrame frame) {
    super(frame);

    // Postavi wrapper
    setDefaultWrapper();

    // Postavi sva polja forme
    setDefaultFormFields();

    // Dodaj sva definirana polja forme u formu
    addToForm();
  }

  /**
   * Builds the data side of the grid: an expand constraint naming related rows, the wrapper
   * constructed with it, the wrapper's default ordering and the list of wrappers passed as fetch
   * fields. The same wrapper object is handed to GridForm through setWrapper and kept in the
   * field, so later bindings refer to the instance the grid reads from.
   */
  public void setDefaultWrapper() {

    // The constraint is configured before the wrapper is built because it is passed to the
    // wrapper's constructor.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // One string of paths separated by "|", each starting at /izracunPartStudAkGodPPU and stepping
    // through member names. Deeper relations are listed alongside their parents, e.g.
    // /studStudijVUPPU, /studStudijVUPPU/studVU and /studStudijVUPPU/studVU/stud. Every path here
    // has a matching member chain in the fetch fields below, e.g.
    // /programskiUgovorVU/programskiUgovor matches programskiUgovorVU.programskiUgovor. When a
    // field needs a new related row, add it in both places so they keep matching.
    rwec.setAttachPattern(
                          "/izracunPartStudAkGodPPU/programskiUgovorVU|/izracunPartStudAkGodPPU/orgJed/genOrgJed|/izracunPartStudAkGodPPU/programskiUgovorVU/programskiUgovor|/izracunPartStudAkGodPPU/studStudijVUPPU|/izracunPartStudAkGodPPU/studStudijVUPPU/razStudij|/izracunPartStudAkGodPPU/studStudijVUPPU/studVU|/izracunPartStudAkGodPPU/studStudijVUPPU/studVU/stud|/izracunPartStudAkGodPPU/smjer|/izracunPartStudAkGodPPU/smjer2|/izracunPartStudAkGodPPU/znanstvenoPodrucje|/izracunPartStudAkGodPPU/znanstvenoPodrucje2|/izracunPartStudAkGodPPU/indUpis|/izracunPartStudAkGodPPU/temeljFinStudij"
                          );

    // Instancira se wrapper i postavi se u GridForm
    setWrapper( izracunPartStudAkGodPPU = new IzracunPartStudAkGodPPUWrapper(rwec) );

    // Postavi defaultni poredak
    izracunPartStudAkGodPPU.setDefaultOrderBy();

    // Postavi defaultni fetchFields koji se koriste za RowWrapper.read() metode
    setFetchFields(new Object[] {
       izracunPartStudAkGodPPU
      ,izracunPartStudAkGodPPU.orgJed
      ,izracunPartStudAkGodPPU.orgJed.genOrgJed
      ,izracunPartStudAkGodPPU.programskiUgovorVU
      ,izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor
      ,izracunPartStudAkGodPPU.studStudijVUPPU
      ,izracunPartStudAkGodPPU.studStudijVUPPU.razStudij
      ,izracunPartStudAkGodPPU.studStudijVUPPU.studVU
      ,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.stud
      ,izracunPartStudAkGodPPU.smjer
      ,izracunPartStudAkGodPPU.smjer2
      ,izracunPartStudAkGodPPU.znanstvenoPodrucje
      ,izracunPartStudAkGodPPU.znanstvenoPodrucje2
      ,izracunPartStudAkGodPPU.indUpis
      ,izracunPartStudAkGodPPU.temeljFinStudij
    });
    
  }

  /**
   * Creates each form field (text, yes/no combo or catalog combo) and binds it with addFormField
   * to a wrapper column, often one reached through a related wrapper. It requires
   * setDefaultWrapper to have run, since every binding reads the izracunPartStudAkGodPPU field.
   * The annotation suppresses unchecked warnings for the whole method body.
   */
  @SuppressWarnings("unchecked")
  public void setDefaultFormFields() {

    // Inicijaliziraj zajedničke ikone
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    // Both icons are shared by every yes/no combo below. In each icon array, index 0 is yesIcon
    // and index 1 is noIcon.
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // Inicijaliziraj combo boxeve
    String[] values = new String[] {"D","N"};
    // values and displayValues are parallel arrays reused by every yes/no combo. The code at index
    // i is shown with the label and icon at index i, so "D" displays as "Da" with yesIcon and "N"
    // as "Ne" with noIcon. Each of those combos passes "N" as its default code.
    String[] displayValues = new String[] {"Da","Ne"};

    // Kreiraj polja i dodaj ih u formu
    FormField sifVUFF = new TextFormField("F.sifVU","Visoko u\u010Dili\u0161te","",5,this);
    sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
    // sifVU is read directly from the main wrapper, unlike nazVUFF below, which goes through the
    // related orgJed wrapper.
    addFormField(sifVUFF,izracunPartStudAkGodPPU.sifVU);

    FormField nazVUFF = new TextFormField("F.nazVU","Naziv VU","",38,this);
    nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
    // Bound through orgJed, so its value comes from the related row that is listed among the fetch
    // fields.
    addFormField(nazVUFF,izracunPartStudAkGodPPU.orgJed.nazOrgJed);  
    // Only this field and orgJedNazGenOrgJedFF set report names, and only those two plus sifVUFF
    // set tool tips. All other fields leave these as FormField sets them.
    nazVUFF.setUserDefinedReportLongName("Naziv VU");

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed"
                                                           ,"Naziv generi\u010Dkog VU","",23,this);
    // Two levels deep through orgJed.genOrgJed. The attach pattern names this as
    // /orgJed/genOrgJed, and the fetch fields list both orgJed and orgJed.genOrgJed.
    addFormField(orgJedNazGenOrgJedFF,izracunPartStudAkGodPPU.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    // The only field in this form given a short report name, "nazGenOrgJed".
    orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

    FormField jmbagFF = new TextFormField("F.JMBAG","Student","",15,this);
    // JMBAG is a column of the main wrapper. OIB and the first and last names below come from the
    // student row reached through studStudijVUPPU.studVU.stud, which appears in both the attach
    // pattern and the fetch fields.
    addFormField(jmbagFF,izracunPartStudAkGodPPU.JMBAG);
   
    FormField oibFF = new TextFormField("F.OIB","OIB studenta","",15,this);
    addFormField(oibFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.stud.OIB);
 
    FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta","",20,this);
    addFormField(imeStudFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.stud.imeStud);

    FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta","",20,this);
    addFormField(prezStudFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.stud.prezStud);  

    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari","Lokalni mbr.","",8,this);
    // This field and the next three student fields (eMailStud, emailAktivan, emailNaVU) use the
    // four-argument addFormField with false,false. Their neighbours use the two-argument form, so
    // keep these flags when copying one of these lines.
    addFormField(mbrStudStariFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.mbrStudStari,false,false);

    FormField eMailStudFF = new TextFormField("F.eMailStud","E-mail","",22,this);
    addFormField(eMailStudFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.eMailStud,false,false);

    // The yes/no factory call takes the name, caption, an empty string, a number, the codes,
    // labels, icons, default code "N", two flags and the form. Every yes/no combo in this method
    // uses this same shape with the same values, displayValues and icon arrays.
    FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan"
                                                                                    ,"E-mail aktivan","",3
                                                                                    ,values,displayValues
                                                                                    ,new Icon[] {yesIcon,noIcon}
                                                                                    ,"N",false,false,this);
    addFormField(emailAktivanFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.emailAktivan,false,false);
       
    FormField eMailNaVUFF = new TextFormField("F.eMailNaVU","E-mail na visokom u\u010Dili\u0161tu","",2,this);
    addFormField(eMailNaVUFF,izracunPartStudAkGodPPU.studStudijVUPPU.studVU.emailNaVU,false,false);    

    FormField sifSmjerFF = new TextFormField("F.sifSmjer","Upisani smjer","",4,this);
    // sifSmjer is the code on the main wrapper. kratSmjer and nazSmjer below read from the related
    // smjer row, and the area name reads from znanstvenoPodrucje.
    addFormField(sifSmjerFF,izracunPartStudAkGodPPU.sifSmjer);
    
    FormField kratSmjerFF = new TextFormField("F.kratSmjer","Kratica smjera","",4,this);
    addFormField(kratSmjerFF,izracunPartStudAkGodPPU.smjer.kratSmjer);

    FormField nazSmjerFF = new TextFormField("F.nazSmjer","Naziv smjera","",10,this);
    addFormField(nazSmjerFF,izracunPartStudAkGodPPU.smjer.nazSmjer);

    FormField nazZnanPodFF = new TextFormField("F.nazZnanPod","Znanstveno podru\u010Dje za smjer","",10,this);
    addFormField(nazZnanPodFF,izracunPartStudAkGodPPU.znanstvenoPodrucje.nazZnanstvenoPodrucje);

    FormField smjerSTEMFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerSTEM"
                                                                                  ,"Nastavni\u010Dki unutar STEM","",3
                                                                                  ,values,displayValues
                                                                                  ,new Icon[] {yesIcon,noIcon}
                                                                                  ,"N",false,false,this);
    // smjerSTEM is on the main wrapper and uses the shared "D"/"N" combo, so a stored "D" shows as
    // "Da".
    addFormField(smjerSTEMFF,izracunPartStudAkGodPPU.smjerSTEM);   
    
    // The second block repeats the first with the ...2 columns and the smjer2 and
    // znanstvenoPodrucje2 wrappers, each of which has its own attach path and fetch field.
    FormField sifSmjer2FF = new TextFormField("F.sifSmjer2","Drugi upisani smjer","",4,this);
    addFormField(sifSmjer2FF,izracunPartStudAkGodPPU.sifSmjer2);  
    
    FormField kratSmjer2FF = new TextFormField("F.kratSmjer2","Kratica drugog smjera","",4,this);
    addFormField(kratSmjer2FF,izracunPartStudAkGodPPU.smjer2.kratSmjer);  

    FormField nazSmjer2FF = new TextFormField("F.nazSmjer2","Naziv drugog smjera","",10,this);
    addFormField(nazSmjer2FF,izracunPartStudAkGodPPU.smjer2.nazSmjer);  

    FormField nazZnanPod2FF = new TextFormField("F.nazZnanPod2","Znanstveno podru\u010Dje za drugi smjer","",10,this);
    addFormField(nazZnanPod2FF,izracunPartStudAkGodPPU.znanstvenoPodrucje2.nazZnanstvenoPodrucje);

    // Has the same caption as smjerSTEMFF; the two differ only by name "F.smjerSTEM2" and by the
    // bound column smjerSTEM2.
    FormField smjerSTEM2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerSTEM2"
                                                                                   ,"Nastavni\u010Dki unutar STEM","",3
                                                                                   ,values,displayValues
                                                                                   ,new Icon[] {yesIcon,noIcon}
                                                                                   ,"N",false,false,this);
    addFormField(smjerSTEM2FF,izracunPartStudAkGodPPU.smjerSTEM2);   

    // Both year columns are plain text fields bound directly on the main wrapper.
    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,izracunPartStudAkGodPPU.akGodina);   

    FormField nastGodinaFF = new TextFormField("F.nastGodina","Nastavna godina","",4,this);
    addFormField(nastGodinaFF,izracunPartStudAkGodPPU.nastGodina);   

    // Catalog combo whose entries are read from the indUpis wrapper through sifIndUpis and
    // opisIndUpis. The parallel arrays {sifIndUpis} and {"ASC"} order the entries by sifIndUpis
    // ascending, and null fills the slot after them.
    ComboBoxFormField sifIndUpisFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifIndUpis"
                                                                                                ,"Indikator upisa","",10
                                                                                                , izracunPartStudAkGodPPU.indUpis.sifIndUpis
                                                                                                , izracunPartStudAkGodPPU.indUpis.opisIndUpis
                                                                                                , false,true
                                                                                                , new WrapperField[] {izracunPartStudAkGodPPU.indUpis.sifIndUpis}
                                                                                                , new String[] {"ASC"}
                                                                                                , null, this);
    // The bound column is sifIndUpis of the main wrapper, not indUpis.sifIndUpis, which only
    // supplies the combo's entries.
    addFormField(sifIndUpisFF,izracunPartStudAkGodPPU.sifIndUpis);
    
    // Same catalog pattern, with entries from razStudij reached through studStudijVUPPU and
    // ordered by sifRazStudij ascending.
    ComboBoxFormField sifRazStudijFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazStudij"
                                                                                                ,"Razina studija","",10
                                                                                                , izracunPartStudAkGodPPU.studStudijVUPPU.razStudij.sifRazStudij
                                                                                                , izracunPartStudAkGodPPU.studStudijVUPPU.razStudij.nazRazStudij
                                                                                                , false,true
                                                                                                , new WrapperField[] {izracunPartStudAkGodPPU.studStudijVUPPU.razStudij.sifRazStudij}
                                                                                                , new String[] {"ASC"}
                                                                                                , null, this);
    // Bound to sifRazStudij of the main wrapper, not to studStudijVUPPU.razStudij.sifRazStudij,
    // which is used for the entries.
    addFormField(sifRazStudijFF,izracunPartStudAkGodPPU.sifRazStudij);   
    
    // Plain text column on the main wrapper placed between the study-level and contract combos.
    FormField rbrStudijPPUFF = new TextFormField("F.rbrStudijPPU","Redni broj studija na razini","",4,this);
    addFormField(rbrStudijPPUFF,izracunPartStudAkGodPPU.rbrStudijPPU);   

    // Entries come from programskiUgovor, two levels below the main wrapper through
    // programskiUgovorVU, ordered by sifProgramskiUgovor ascending.
    ComboBoxFormField sifProgramskiUgovorFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifProgramskiUgovor"
                                                                                                ,"Programski ugovor","",15
                                                                                                , izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor.sifProgramskiUgovor
                                                                                                , izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor.nazProgramskiUgovor
                                                                                                , false,true
                                                                                                , new WrapperField[] {izracunPartStudAkGodPPU.programskiUgovorVU.programskiUgovor.sifProgramskiUgovor}
                                                                                                , new String[] {"ASC"}
                                                                                                , null, this);
    // Bound to sifProgramskiUgovor directly on the main wrapper.
    addFormField(sifProgramskiUgovorFF,izracunPartStudAkGodPPU.sifProgramskiUgovor);
    
    // From here to subvencioniranNaDrugomVU, each combo is the shared yes/no shape bound to a
    // column of the main wrapper. Only the name, caption and bound column change between blocks.
    FormField vecStudiraoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vecStudirao"
                                                                                    ,"Ve\u0107 studirao na ovoj razini","",3
                                                                                    ,values,displayValues
                                                                                    ,new Icon[] {yesIcon,noIcon}
                                                                                    ,"N",false,false,this);
    addFormField(vecStudiraoFF,izracunPartStudAkGodPPU.vecStudirao); 
   
    FormField starijiOd25FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.starijiOd25"
                                                                                    ,"Starija od 25 godina","",3
                                                                                    ,values,displayValues
                                                                                    ,new Icon[] {yesIcon,noIcon}
                                                                                    ,"N",false,false,this);
    addFormField(starijiOd25FF,izracunPartStudAkGodPPU.starijiOd25); 

    FormField maturiraoPrije5FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.maturiraoPrije5"
                                                                                        ,"Maturirao prije vi\u0161e od 5 godina","",3
                                                                                        ,values,displayValues
                                                                                        ,new Icon[] {yesIcon,noIcon}
                                                                                        ,"N",false,false,this);
    addFormField(maturiraoPrije5FF,izracunPartStudAkGodPPU.maturiraoPrije5); 

    FormField koristiInvaliditetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiInvaliditet"
                                                                                           ,"Invaliditet od 60% ili vi\u0161e","",3
                                                                                           ,values,displayValues
                                                                                           ,new Icon[] {yesIcon,noIcon}
                                                                                           ,"N",false,false,this);
    addFormField(koristiInvaliditetFF,izracunPartStudAkGodPPU.koristiInvaliditet); 
    
    // Another shared yes/no combo; like the others it stores "D" or "N" and starts at "N".
    FormField oslobodjenPoOdluciFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslobodjenPoOdluci"
                                                                                           ,"Oslobo\u0111en participacije po odluci VU/Senata","",3
                                                                                           ,values,displayValues
                                                                                           ,new Icon[] {yesIcon,noIcon}
                                                                                           ,"N",false,false,this);
    addFormField(oslobodjenPoOdluciFF,izracunPartStudAkGodPPU.oslobodjenPoOdluci);    

    FormField iznimnoUspjesanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.iznimnoUspjesan"
                                                                                        ,"Iznimno uspje\u0161an","",3
                                                                                        ,values,displayValues
                                                                                        ,new Icon[] {yesIcon,noIcon}
                                                                                        ,"N",false,false,this);
    addFormField(iznimnoUspjesanFF,izracunPartStudAkGodPPU.iznimnoUspjesan);   

    FormField subvencioniranNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.subvencioniranNaDrugomVU"
                                                                                                 ,"Subvencioniran drugdje","",3
                                                                                                 ,values,displayValues
                                                                                                 ,new Icon[] {yesIcon,noIcon}
                                                                                                 ,"N",false,false,this);
    addFormField(subvencioniranNaDrugomVUFF,izracunPartStudAkGodPPU.subvencioniranNaDrugomVU);   

    // Duration and year-count columns are plain text fields on the main wrapper; nothing in this
    // form checks or converts their values.
    FormField trajanjeStudiranjaStudijaFF = new TextFormField("F.trajanjeStudiranjaStudija","Trajanje studiranja studija","",4,this);
    addFormField(trajanjeStudiranjaStudijaFF,izracunPartStudAkGodPPU.trajanjeStudiranjaStudija);   

    FormField brojSubvencioniranihGodinaFF = new TextFormField("F.brojSubvencioniranihGodina","Broj subvencioniranih godina","",4,this);
    addFormField(brojSubvencioniranihGodinaFF,izracunPartStudAkGodPPU.brojSubvencioniranihGodina);   

    FormField maxVrijemeStudiranjaStudijaFF = new TextFormField("F.maxVrijemeStudiranjaStudija","Maksimalno vrijeme studiranja studija","",4,this);
    addFormField(maxVrijemeStudiranjaStudijaFF,izracunPartStudAkGodPPU.maxVrijemeStudiranjaStudija);   
      
    // Each amount comes as three columns: one without a currency suffix, one ending in KN and one
    // ending in EUR. In each such triple, only the suffix-less one is added with the flags
    // false,true.
    FormField puniIznosParticipacijeFF = new TextFormField("F.puniIznosParticipacije","Puni iznos participacije za zn. podru\u010Dje","",4,this);
    addFormField(puniIznosParticipacijeFF,izracunPartStudAkGodPPU.puniIznosParticipacije,false,true);   

    FormField puniIznosParticipacijeKNFF = new TextFormField("F.puniIznosParticipacijeKN","Puni iznos participacije za znan. podru\u010Dje (kn)","",4,this);
    // KN variant of the same amount, added with the two-argument form.
    addFormField(puniIznosParticipacijeKNFF,izracunPartStudAkGodPPU.puniIznosParticipacijeKN);   

    FormField puniIznosParticipacijeEURFF = new TextFormField("F.puniIznosParticipacijeEUR","Puni iznos participacije za znan. podru\u010Dje (eur)","",4,this);
    addFormField(puniIznosParticipacijeEURFF,izracunPartStudAkGodPPU.puniIznosParticipacijeEUR);   

    // Same triple for vrijednostBoda: the suffix-less column with false,true, then the KN and EUR
    // columns with the two-argument form.
    FormField vrijednostBodaFF = new TextFormField("F.vrijednostBoda","Vrijednost ECTS boda","",6,this);
    addFormField(vrijednostBodaFF,izracunPartStudAkGodPPU.vrijednostBoda,false,true);   

    FormField vrijednostBodaKNFF = new TextFormField("F.vrijednostBodaKN","Vrijednost ECTS boda (kn)","",6,this);
    addFormField(vrijednostBodaKNFF,izracunPartStudAkGodPPU.vrijednostBodaKN);   

    FormField vrijednostBodaEURFF = new TextFormField("F.vrijednostBodaEUR","Vrijednost ECTS boda (eur)","",6,this);
    addFormField(vrijednostBodaEURFF,izracunPartStudAkGodPPU.vrijednostBodaEUR); 

    // The captions of the following mirovanje1SemPAG, osvojioECTSuPAG and nijeOsvojioECTSuPAG
    // columns use the PAG abbreviation introduced in this caption.
    FormField prethAkGodinaFF = new TextFormField("F.prethAkGodina","Prethodna akademska godina (PAG)","",4,this);
    addFormField(prethAkGodinaFF,izracunPartStudAkGodPPU.prethAkGodina);   
    
    FormField mirovanje1SemPAGFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mirovanje1SemPAG"
                                                                                         ,"Miruje jedan semestar u PAG","",3
                                                                                         ,values,displayValues
                                                                                         ,new Icon[] {yesIcon,noIcon}
                                                                                         ,"N",false,false,this);
    // Shared yes/no combo bound to mirovanje1SemPAG on the main wrapper.
    addFormField(mirovanje1SemPAGFF,izracunPartStudAkGodPPU.mirovanje1SemPAG);    

    FormField osvojioECTSuPAGFF = new TextFormField("F.osvojioECTSuPAG","Osvojeno ECTS u PAG","",4,this);
    addFormField(osvojioECTSuPAGFF,izracunPartStudAkGodPPU.osvojioECTSuPAG);  
    
    FormField nijeOsvojioECTSuPAGFF = new TextFormField("F.nijeOsvojioECTSuPAG","Upisano, a neosvojeno ECTS u PAG","",4,this);
    addFormField(nijeOsvojioECTSuPAGFF,izracunPartStudAkGodPPU.nijeOsvojioECTSuPAG);  

    // ECTSzaIzracun follows the two PAG ECTS counts; the form shows all three as text and computes
    // nothing from them.
    FormField ECTSzaIzracunFF = new TextFormField("F.ECTSzaIzracun","ECTS za izra\u010Dun","",4,this);
    addFormField(ECTSzaIzracunFF,izracunPartStudAkGodPPU.ECTSzaIzracun);   

    // In this triple the KN and EUR columns come first and the suffix-less
    // maxIznosParticipacijeZaStudenta comes last. That last column is again the only one of the
    // three added with false,true.
    FormField maxIznosParticipacijeZaStudentaKNFF = new TextFormField("F.maxIznosParticipacijeZaStudentaKN","Maksimalni iznos participacije za studenta (kn)","",6,this);
    addFormField(maxIznosParticipacijeZaStudentaKNFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudentaKN);   

    FormField maxIznosParticipacijeZaStudentaEURFF = new TextFormField("F.maxIznosParticipacijeZaStudentaEUR","Maksimalni iznos participacije za studenta (eur)","",6,this);
    addFormField(maxIznosParticipacijeZaStudentaEURFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudentaEUR);   

    FormField maxIznosParticipacijeZaStudentaFF = new TextFormField("F.maxIznosParticipacijeZaStudenta","Maksimalni iznos participacije za studenta","",6,this);
    addFormField(maxIznosParticipacijeZaStudentaFF,izracunPartStudAkGodPPU.maxIznosParticipacijeZaStudenta,false,true);   

    // Unlike the yes/no combos, this one has its own six codes "1" to "6" with parallel
    // descriptions, no icons, default "1" and a single flag. The code at index i shows the text at
    // index i, so a stored "4" displays "Prema osvojenim ECTS bodovima (nema invaliditet, ima
    // mirovanje)".
    FormField vrKorekcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrKorekcija"
                                                                                    ,"Primjenjena vrsta korekcije vrijednosti boda","",20
                                                                                    ,new String[] {"1","2","3","4","5","6"}
                                                                                    ,new String[] {"Prema prosjeku svih ocjena","Prema prosjeku ocjena u prethodnoj ak. godini","Prema osvojenim ECTS bodovima (nema invaliditet, nema mirovanje)","Prema osvojenim ECTS bodovima (nema invaliditet, ima mirovanje)","Prema osvojenim ECTS bodovima (ima invaliditet, nema mirovanje)","Prema osvojenim ECTS bodovima (ima invaliditet, ima mirovanje)"}
                                                                                    ,"1",false,this);
    addFormField(vrKorekcijaFF,izracunPartStudAkGodPPU.vrKorekcija);  

    FormField bodoviIliProsjekZaKorekcijuFF = new TextFormField("F.bodoviIliProsjekZaKorekciju","Bodovi ili prosjek za korekciju","",4,this);
    // Plain text binding on the main wrapper, placed right after the vrKorekcija combo.
    addFormField(bodoviIliProsjekZaKorekcijuFF,izracunPartStudAkGodPPU.bodoviIliProsjekZaKorekciju);   

    // Shown as plain text; this form applies no percentage formatting.
    FormField postotakKorekcijaZaStudentaFF = new TextFormField("F.postotakKorekcijaZaStudenta","Postotak korekcije","",4,this);
    addFormField(postotakKorekcijaZaStudentaFF,izracunPartStudAkGodPPU.postotakKorekcijaZaStudenta);  
    
    // Uses a plain TextFormField like the other columns; no date-specific field type is used here.
    FormField datumIzracunaFF = new TextFormField("F.datumIzracuna","Datum izra\u010Duna","",5,this);
    addFormField(datumIzracunaFF,izracunPartStudAkGodPPU.datumIzracuna);    

    // Entries come from temeljFinStudij, ordered by sifTemeljFin ascending. The combo is bound to
    // sifTemeljFin on the main wrapper.
    ComboBoxFormField sifTemeljFinFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifTemeljFin"
                                                                                                   ,"Temelj financiranja","",10
                                                                                                   , izracunPartStudAkGodPPU.temeljFinStudij.sifTemeljFin
                                                                                                   , izracunPartStudAkGodPPU.temeljFinStudij.opisTemeljFin
                                                                                                   , false,true
                                                                                                   , new WrapperField[] {izracunPartStudAkGodPPU.temeljFinStudij.sifTemeljFin}
                                                                                                   , new String[] {"ASC"}
                                                                                                   , null, this);
    addFormField(sifTemeljFinFF,izracunPartStudAkGodPPU.sifTemeljFin);      

    // Final amount triple, in the same order as puniIznosParticipacije: the suffix-less column
    // with false,true, then the KN and EUR columns.
    FormField iznosParticipacijeFF = new TextFormField("F.iznosParticipacije","Iznos participacije","",6,this);
    addFormField(iznosParticipacijeFF,izracunPartStudAkGodPPU.iznosParticipacije,false,true);   

    FormField iznosParticipacijeKNFF = new TextFormField("F.iznosParticipacijeKN","Iznos participacije (kn)","",6,this);
    addFormField(iznosParticipacijeKNFF,izracunPartStudAkGodPPU.iznosParticipacijeKN);  

    FormField iznosParticipacijeEURFF = new TextFormField("F.iznosParticipacijeEUR","Iznos participacije (eur)","",6,this);
    addFormField(iznosParticipacijeEURFF,izracunPartStudAkGodPPU.iznosParticipacijeEUR); 

    // Last field defined. addToForm, which the constructor calls after this method returns, adds
    // the registered fields to the form.
    FormField porukaIzracunaFF = new TextFormField("F.porukaIzracuna","Poruka uz izra\u010Dun","",6,this);
    addFormField(porukaIzracunaFF,izracunPartStudAkGodPPU.porukaIzracuna); 
    
  }

}
