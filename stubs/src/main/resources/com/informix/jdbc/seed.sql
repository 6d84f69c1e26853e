-- Seed of the stand-in Informix database (see IfxDriver): one institution, its language and
-- country, and the database properties the start path reads. A login the database does not know
-- is registered when it connects (IfxProcedures.register) and works for this institution.

INSERT INTO jezik (oznJezik, nazJezik, defJezik, rbr) VALUES ('hr', 'hrvatski', 'D', 1);
INSERT INTO jezik (oznJezik, nazJezik, defJezik, rbr) VALUES ('en', 'engleski', 'N', 2);

INSERT INTO drzava (oznDrzava, nazDrzava) VALUES ('HR', 'Hrvatska');

-- the grammatical cases of names (nazOrgJed, nazSmjer, ... join padezJezik)
INSERT INTO padez (oznPadez, nazPadez) VALUES ('no', 'nominativ');
INSERT INTO padez (oznPadez, nazPadez) VALUES ('ge', 'genitiv');
INSERT INTO padez (oznPadez, nazPadez) VALUES ('da', 'dativ');
INSERT INTO padez (oznPadez, nazPadez) VALUES ('ak', 'akuzativ');
INSERT INTO padez (oznPadez, nazPadez) VALUES ('vo', 'vokativ');
INSERT INTO padez (oznPadez, nazPadez) VALUES ('lo', 'lokativ');
INSERT INTO padez (oznPadez, nazPadez) VALUES ('in', 'instrumental');
INSERT INTO padezJezik (oznJezik, oznPadez) SELECT 'hr', oznPadez FROM padez;
INSERT INTO padezJezik (oznJezik, oznPadez) VALUES ('en', 'no');

INSERT INTO orgJed (sifOrgJed, nazOrgJed, kratOrgJed, oznDrzava, aktivna) VALUES (1, 'Ogledna ustanova', 'OGLEDNA', 'HR', 'D');
INSERT INTO nazOrgJed (sifOrgJed, oznJezik, oznPadez, nazOrgJed) VALUES (1, 'hr', 'no', 'Ogledna ustanova');
INSERT INTO nazOrgJed (sifOrgJed, oznJezik, oznPadez, nazOrgJed) VALUES (1, 'en', 'no', 'Sample institution');
INSERT INTO admParamVU (sifVU, AAIenabled, AAIAuthEnabled, aktivanVU) VALUES (1, 'N', 'N', 'D');

-- the level of the right to meals that the student screens (StudForm, StudentPDSForm) store for a
-- student without one, and check a changed student's reference against
INSERT INTO nivoPravaVlasnikP (sifNivoaPrava, nazNivoaPrava) VALUES (0, 'bez prava');

INSERT INTO sysusers (username, usertype, priority) VALUES ('informix', 'D', 9);

-- T: a test database; D: the program is not updated from the database
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.warningLevel', 'T');
INSERT INTO _property (propertyName, propertyValue) VALUES ('country', 'HR');
INSERT INTO _property (propertyName, propertyValue) VALUES ('version.upgrade', 'D');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useTxTimestamp', '0');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useTxTerminator', '0');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useReplication', '0');
INSERT INTO _property (propertyName, propertyValue) VALUES ('database.useExtendedErrorMessages', '0');

-- the help and project pages of the Pomoć menu: this machine (no page is served here)
INSERT INTO _property (propertyName, propertyValue) VALUES ('main.help.website', 'http://localhost/isvu/pomoc/');
INSERT INTO _property (propertyName, propertyValue) VALUES ('project.website', 'http://localhost/isvu/');

-- the user-management service of the password change (standin.usermanagement.UserManagementServer)
INSERT INTO _property (propertyName, propertyValue) VALUES ('userManagementService.URL', 'http://localhost:18089/services/services');

-- the institution's public pages of the teaching programme and their test view ("HTML pregled" of the
-- calendar, course, programme and organisation screens): this machine (no page is served here)
INSERT INTO _property (propertyName, propertyValue) VALUES ('pnp.javni.URL', 'http://localhost/isvu/pnp');
INSERT INTO _property (propertyName, propertyValue) VALUES ('pnp.test.URL', 'http://localhost/isvu/pnp/test');
-- the service that makes end-of-studies documents from the requests (eDiplome): this machine (no
-- service is served here; the requests stay in zavDokumZahtjev), and the function that allows a
-- person to make them, given at an institution on the persons' permission screens (cPOsobaUstFunkcija)
INSERT INTO _property (propertyName, propertyValue) VALUES ('eDiplome.appBaseUrl', 'http://localhost/ediplome/');
INSERT INTO CPFunkcijaUISVU (sifFunkcijaUISVU, opisFunkcijaUISVU) VALUES (935, 'Izrada završnih dokumenata (eDiplome)');
-- the DISIS web application that makes the PDF documents of the diploma supplements, diplomas and
-- certificates from the requests (disisRequest), and the REST API of the information systems that
-- the password letter names: this machine, as eDiplome.appBaseUrl (no service is served here)
INSERT INTO _property (propertyName, propertyValue) VALUES ('disis.appBaseUrl', 'http://localhost/disis/');
INSERT INTO _property (propertyName, propertyValue) VALUES ('restapi.appBaseUrl', 'http://localhost/isvu/restapi/');
-- the DTD that each XML load requires its file to name (<!DOCTYPE ... SYSTEM "...">): the file of
-- that name in the folder the program starts in, which the validating parser reads
INSERT INTO _property (propertyName, propertyValue) VALUES ('loadZabranaIzlPredXML.dtdURL', 'zabranaIzlPred.dtd');
INSERT INTO _property (propertyName, propertyValue) VALUES ('loadZavrsniIspitXML.dtdURL', 'zavrsniIspit.dtd');
INSERT INTO _property (propertyName, propertyValue) VALUES ('loadUplataSkolarinaXML.dtdURL', 'uplataSkolarina.dtd');
INSERT INTO _property (propertyName, propertyValue) VALUES ('loadOslobDioIspitXML.dtdURL', 'oslobDioIspit.dtd');
-- IsvuStud "Upis stud DM": the enrolment of students from the state matura is allowed
INSERT INTO _property (propertyName, propertyValue) VALUES ('rezultatiDM.upisNaVU', '1');
-- the institution's coordinator of the system (function 6, isKoordinator): the person of the login
-- koordinator@ogledna.hr holds it at the seed institution, as the persons' permission screens give it
INSERT INTO CPFunkcijaUISVU (sifFunkcijaUISVU, opisFunkcijaUISVU) VALUES (6, 'ISVU koordinator visokog učilišta');
INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) VALUES ('KK001', 'Katarina', 'Kovačić', 'koordinator@ogledna.hr');
INSERT INTO _sysuser (login_name, description, rolename) VALUES ('koordinator@ogledna.hr', 'koordinator@ogledna.hr', 'korisnik');
INSERT INTO sysusers (username, usertype, priority) VALUES ('koordinator@ogledna.hr', 'C', 5);
INSERT INTO rtOrgJed (login_name, sifOrgJed, defLogin_name, oznOsoba, datumLoginOd) VALUES ('koordinator@ogledna.hr', 1, 'koordinator@ogledna.hr', 'KK001', TODAY);
INSERT INTO cPOsobaUstFunkcija (oznOsoba, sifOrgJed, sifFunkcijaUISVU, datumOd) VALUES ('KK001', 1, 6, TODAY);
-- the coordinator is the institution's administrator of the user-management service (getResetData),
-- with this password there
INSERT INTO _osobaShadow (oznOsoba, psswdOsoba) VALUES ('KK001', 'koordinator');

-- the information system that changes exam records through this program, under which the changes
-- made after a period's unlock are listed (otkljucRokIspit.sifRIS 1, IfxProcedures.IspitURoku)
INSERT INTO restInfSustav (sifRIS, nazivRIS, tipRIS, kraticaRIS, kratkiOpisRIS, dugiOpisRIS, sifVlasnikRIS, omogucenOdVlasnika,
  omogucenOdCP, objavljen) VALUES (1, 'ISVU', 'I', 'ISVU', 'Informacijski sustav visokih učilišta',
  'Informacijski sustav visokih učilišta', 1, 'D', 'D', 'N');

-- views of the server that screens name at run time (getTable().setSelectName in the frames, or
-- the FROM and UPDATE their SQL chooses), so that no table class names them: here synonyms of the tables they read
CREATE SYNONYM vPredVU FOR pred;
CREATE SYNONYM grupaZaNastPredGlavaZaPDS FOR grupaZaNastPredGlava;
CREATE SYNONYM uRokZaPDS FOR zakljucRokGlava;
CREATE SYNONYM odrzanaNastavaGlavaZaPds FOR odrzanaNastavaGlava;
CREATE SYNONYM odrzanaNastavaGlavaZaZav FOR odrzanaNastavaGlava;
CREATE SYNONYM upPredZaZav FOR upPred;
CREATE SYNONYM upisGodineZaZav FOR upisGodine;
CREATE SYNONYM vPredZaZav FOR pred;
CREATE SYNONYM predAkGodZaSiS FOR predAkGod;
CREATE SYNONYM predAkGodZaPDS FOR predAkGod;
CREATE SYNONYM predAkGodZaZav FOR predAkGod;
CREATE SYNONYM upGodSmjerZaZav FOR upGodSmjer;
CREATE SYNONYM _upPred FOR upPred;
CREATE SYNONYM _upisGodine FOR upisGodine;
CREATE SYNONYM _studOdslPred FOR studOdslPred;
CREATE SYNONYM studOdslPredZaSiS FOR studOdslPred;
CREATE SYNONYM studOdslPredZaZav FOR studOdslPred;
CREATE SYNONYM uStudOdslPredZaSiS FOR priznatiIspit2;
CREATE SYNONYM uStudOdslPredZaPDS FOR priznatiIspit2;
CREATE SYNONYM uStudOdslPredZaZav FOR priznatiIspit2;
CREATE SYNONYM uRezervacija FOR rezervacija;
CREATE SYNONYM uZahtjevObjavaNasProg FOR zahtjevObjavaNasProg;
CREATE SYNONYM uZahtjevObradaAnkete FOR zahtjevObradaAnkete;
CREATE SYNONYM vIzbGrupa FOR izbGrupa;

-- the institution's parameters: the timetable publication (ObjavaRasporedaFrame) offers the academic
-- years from akGodinaNPOd on
INSERT INTO paramVU (sifVU, akGodinaNPOd) VALUES (1, 2005);

-- the institution's element of the teaching structure: the semester of 15 weeks (the timetable
-- screens read the number of weeks from it; the copy tool lays out one row per week)
INSERT INTO elUstNast (oznElUstNast, nazElUstNast, brojElAkGod, brojTjedana) VALUES ('S', 'semestar', 2, 15);
INSERT INTO elUstNastVU (oznElUstNast, sifVU) VALUES ('S', 1);

-- the general stylesheets (XSL-FO) of the printed end-of-studies documents, by kind of document and
-- language (diplomaJezik; an institution's own one, diplomaJezikVU, comes first): the thesis task (12,
-- DiplomskiZadatak), the text of the diploma (17, the diploma of ZavrsetakStudijaXml.svjedodzbeZav) and
-- the certificates of the professional qualification, of completion and of the title acquired (18,
-- DiplomiranjeBezDiplomskogPotvrdaZav, each under its own heading)
INSERT INTO diplomaJezik (sifDiplomaJezik, oznJezik, sifVrDokum, XSL) VALUES (0, 'hr', 12, '<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
<xsl:template match="/diplomskiZadaci">
<fo:root>
  <fo:layout-master-set>
    <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
      <fo:region-body/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <xsl:for-each select="zadatak">
    <fo:page-sequence master-reference="A4">
      <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
        <fo:block font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
        <fo:block><xsl:value-of select="visokoUciliste/sjediste"/></fo:block>
        <fo:block font-size="14pt" font-weight="bold" text-align="center" space-before="1.5cm" space-after="1cm">ZADATAK ZAVRŠNOG/DIPLOMSKOG RADA</fo:block>
        <fo:block space-after="0.2cm">Student: <xsl:value-of select="student/imeStud"/>&#160;<xsl:value-of select="student/prezStud"/> (JMBAG <xsl:value-of select="student/JMBAG"/>)</fo:block>
        <fo:block space-after="0.2cm">Studij: <xsl:value-of select="studij/nazRazStudij"/>&#160;<xsl:value-of select="studij/nazSmjer"/></fo:block>
        <fo:block space-after="0.2cm">Naslov rada: <xsl:value-of select="zavrsniRad/naslovTema"/></fo:block>
        <fo:block space-after="0.2cm">Mentor: <xsl:value-of select="zavrsniRad/mentor"/></fo:block>
        <fo:block space-after="0.2cm">Datum zadatka: <xsl:value-of select="zavrsniRad/datumDiplZadatak"/></fo:block>
        <fo:block space-after="0.2cm">Rok: <xsl:value-of select="datumDiplRok"/></fo:block>
        <fo:block text-align="end" space-before="2cm">Mentor: ______________________</fo:block>
      </fo:flow>
    </fo:page-sequence>
  </xsl:for-each>
</fo:root>
</xsl:template>
</xsl:stylesheet>');
INSERT INTO diplomaJezik (sifDiplomaJezik, oznJezik, sifVrDokum, XSL) VALUES (0, 'en', 12, '<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
<xsl:template match="/diplomskiZadaci">
<fo:root>
  <fo:layout-master-set>
    <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
      <fo:region-body/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <xsl:for-each select="zadatak">
    <fo:page-sequence master-reference="A4">
      <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
        <fo:block font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
        <fo:block><xsl:value-of select="visokoUciliste/sjediste"/></fo:block>
        <fo:block font-size="14pt" font-weight="bold" text-align="center" space-before="1.5cm" space-after="1cm">THESIS ASSIGNMENT</fo:block>
        <fo:block space-after="0.2cm">Student: <xsl:value-of select="student/imeStud"/>&#160;<xsl:value-of select="student/prezStud"/> (JMBAG <xsl:value-of select="student/JMBAG"/>)</fo:block>
        <fo:block space-after="0.2cm">Study programme: <xsl:value-of select="studij/nazRazStudij"/>&#160;<xsl:value-of select="studij/nazSmjer"/></fo:block>
        <fo:block space-after="0.2cm">Thesis title: <xsl:value-of select="zavrsniRad/naslovTema"/></fo:block>
        <fo:block space-after="0.2cm">Supervisor: <xsl:value-of select="zavrsniRad/mentor"/></fo:block>
        <fo:block space-after="0.2cm">Date assigned: <xsl:value-of select="zavrsniRad/datumDiplZadatak"/></fo:block>
        <fo:block space-after="0.2cm">Deadline: <xsl:value-of select="datumDiplRok"/></fo:block>
        <fo:block text-align="end" space-before="2cm">Supervisor: ______________________</fo:block>
      </fo:flow>
    </fo:page-sequence>
  </xsl:for-each>
</fo:root>
</xsl:template>
</xsl:stylesheet>');
INSERT INTO diplomaJezik (sifDiplomaJezik, oznJezik, sifVrDokum, XSL) VALUES (0, 'hr', 17, '<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
<xsl:template match="/svjedodzbe">
<fo:root>
  <fo:layout-master-set>
    <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
      <fo:region-body/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <xsl:for-each select="svjedodzba">
    <fo:page-sequence master-reference="A4">
      <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
        <fo:block font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
        <fo:block><xsl:value-of select="visokoUciliste/sjediste"/></fo:block>
        <fo:block font-size="18pt" font-weight="bold" text-align="center" space-before="2cm" space-after="1.5cm">DIPLOMA</fo:block>
        <fo:block space-after="0.2cm">Ime i prezime: <xsl:value-of select="student/imeStud"/>&#160;<xsl:value-of select="student/prezStud"/></fo:block>
        <fo:block space-after="0.2cm">Datum i mjesto rođenja: <xsl:value-of select="student/datRodj"/>, <xsl:value-of select="student/mjestoRodj"/></fo:block>
        <fo:block space-after="0.2cm">Studij: <xsl:value-of select="studij/nazRazStudij"/>&#160;<xsl:value-of select="studij/nazSmjer"/></fo:block>
        <fo:block space-after="0.2cm">Datum završetka studija: <xsl:value-of select="zavrsetak/datumZavrsetka"/></fo:block>
        <fo:block space-after="0.2cm">Stečeni akademski naziv: <xsl:value-of select="kvalifikacija/nazivKvalifikacije"/> (<xsl:value-of select="kvalifikacija/nazivTitule"/>)</fo:block>
        <fo:block space-after="0.2cm">Broj diplome: <xsl:value-of select="zavrsetak/brDokum"/></fo:block>
        <fo:block space-after="0.2cm">Datum izdavanja: <xsl:value-of select="zavrsetak/datumIzdavanja"/></fo:block>
      </fo:flow>
    </fo:page-sequence>
  </xsl:for-each>
</fo:root>
</xsl:template>
</xsl:stylesheet>');
INSERT INTO diplomaJezik (sifDiplomaJezik, oznJezik, sifVrDokum, XSL) VALUES (0, 'en', 17, '<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
<xsl:template match="/svjedodzbe">
<fo:root>
  <fo:layout-master-set>
    <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
      <fo:region-body/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <xsl:for-each select="svjedodzba">
    <fo:page-sequence master-reference="A4">
      <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
        <fo:block font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
        <fo:block><xsl:value-of select="visokoUciliste/sjediste"/></fo:block>
        <fo:block font-size="18pt" font-weight="bold" text-align="center" space-before="2cm" space-after="1.5cm">DIPLOMA</fo:block>
        <fo:block space-after="0.2cm">Name: <xsl:value-of select="student/imeStud"/>&#160;<xsl:value-of select="student/prezStud"/></fo:block>
        <fo:block space-after="0.2cm">Date and place of birth: <xsl:value-of select="student/datRodj"/>, <xsl:value-of select="student/mjestoRodj"/></fo:block>
        <fo:block space-after="0.2cm">Study programme: <xsl:value-of select="studij/nazRazStudij"/>&#160;<xsl:value-of select="studij/nazSmjer"/></fo:block>
        <fo:block space-after="0.2cm">Date of completion: <xsl:value-of select="zavrsetak/datumZavrsetka"/></fo:block>
        <fo:block space-after="0.2cm">Academic title: <xsl:value-of select="kvalifikacija/nazivKvalifikacije"/> (<xsl:value-of select="kvalifikacija/nazivTitule"/>)</fo:block>
        <fo:block space-after="0.2cm">Diploma number: <xsl:value-of select="zavrsetak/brDokum"/></fo:block>
        <fo:block space-after="0.2cm">Date of issue: <xsl:value-of select="zavrsetak/datumIzdavanja"/></fo:block>
      </fo:flow>
    </fo:page-sequence>
  </xsl:for-each>
</fo:root>
</xsl:template>
</xsl:stylesheet>');
INSERT INTO diplomaJezik (sifDiplomaJezik, oznJezik, sifVrDokum, XSL) VALUES (0, 'hr', 18, '<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
<xsl:template match="/potvrde">
<fo:root>
  <fo:layout-master-set>
    <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
      <fo:region-body/>
    </fo:simple-page-master>
  </fo:layout-master-set>
  <xsl:for-each select="potvrda">
    <fo:page-sequence master-reference="A4">
      <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
        <fo:block font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
        <fo:block><xsl:value-of select="visokoUciliste/sjediste"/></fo:block>
        <fo:block space-before="0.5cm">KLASA: <xsl:value-of select="zavrsetak/klasa"/></fo:block>
        <fo:block>URBROJ: <xsl:value-of select="zavrsetak/urBroj"/></fo:block>
        <fo:block font-size="14pt" font-weight="bold" text-align="center" space-before="1.5cm" space-after="1cm">
          <xsl:choose><xsl:when test="/potvrde/@tip = ''naziv''">POTVRDA O STEČENOM NAZIVU</xsl:when><xsl:when test="/potvrde/@tip = ''sprema''">POTVRDA O STRUČNOJ SPREMI</xsl:when><xsl:otherwise>POTVRDA O ZAVRŠETKU STUDIJA</xsl:otherwise></xsl:choose>
        </fo:block>
        <fo:block space-after="0.2cm">Ime i prezime: <xsl:value-of select="student/imeStud"/>&#160;<xsl:value-of select="student/prezStud"/></fo:block>
        <fo:block space-after="0.2cm">OIB: <xsl:value-of select="student/OIB"/></fo:block>
        <fo:block space-after="0.2cm">Datum i mjesto rođenja: <xsl:value-of select="student/datRodj"/>, <xsl:value-of select="student/mjestoRodj"/></fo:block>
        <fo:block space-after="0.2cm">Studij: <xsl:value-of select="studij/nazRazStudij"/>&#160;<xsl:value-of select="studij/nazSmjer"/></fo:block>
        <fo:block space-after="0.2cm">Datum završetka studija: <xsl:value-of select="zavrsetak/datumZavrsetka"/></fo:block>
        <fo:block space-after="0.2cm">Stečeni naziv: <xsl:value-of select="kvalifikacija/nazivKvalifikacije"/> (<xsl:value-of select="kvalifikacija/nazivTitule"/>)</fo:block>
        <fo:block space-before="1cm">Datum izdavanja: <xsl:value-of select="zavrsetak/datumIzdavanja"/></fo:block>
      </fo:flow>
    </fo:page-sequence>
  </xsl:for-each>
</fo:root>
</xsl:template>
</xsl:stylesheet>');
