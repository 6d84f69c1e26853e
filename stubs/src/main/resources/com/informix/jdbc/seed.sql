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
-- the institution's coordinator of the system (function 6, isKoordinator): the person of the login
-- koordinator@ogledna.hr holds it at the seed institution, as the persons' permission screens give it
INSERT INTO CPFunkcijaUISVU (sifFunkcijaUISVU, opisFunkcijaUISVU) VALUES (6, 'ISVU koordinator visokog učilišta');
INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) VALUES ('KK001', 'Katarina', 'Kovačić', 'koordinator@ogledna.hr');
INSERT INTO _sysuser (login_name, description, rolename) VALUES ('koordinator@ogledna.hr', 'koordinator@ogledna.hr', 'korisnik');
INSERT INTO sysusers (username, usertype, priority) VALUES ('koordinator@ogledna.hr', 'C', 5);
INSERT INTO rtOrgJed (login_name, sifOrgJed, defLogin_name, oznOsoba, datumLoginOd) VALUES ('koordinator@ogledna.hr', 1, 'koordinator@ogledna.hr', 'KK001', TODAY);
INSERT INTO cPOsobaUstFunkcija (oznOsoba, sifOrgJed, sifFunkcijaUISVU, datumOd) VALUES ('KK001', 1, 6, TODAY);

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
CREATE SYNONYM uStudOdslPredZaSiS FOR studOdslPred;
CREATE SYNONYM uStudOdslPredZaPDS FOR studOdslPred;
CREATE SYNONYM uStudOdslPredZaZav FOR studOdslPred;
CREATE SYNONYM uRezervacija FOR rezervacija;
CREATE SYNONYM uZahtjevObjavaNasProg FOR zahtjevObjavaNasProg;
CREATE SYNONYM uZahtjevObradaAnkete FOR zahtjevObradaAnkete;

-- the institution's parameters: the timetable publication (ObjavaRasporedaFrame) offers the academic
-- years from akGodinaNPOd on
INSERT INTO paramVU (sifVU, akGodinaNPOd) VALUES (1, 2005);

-- the institution's element of the teaching structure: the semester of 15 weeks (the timetable
-- screens read the number of weeks from it; the copy tool lays out one row per week)
INSERT INTO elUstNast (oznElUstNast, nazElUstNast, brojElAkGod, brojTjedana) VALUES ('S', 'semestar', 2, 15);
INSERT INTO elUstNastVU (oznElUstNast, sifVU) VALUES ('S', 1);
