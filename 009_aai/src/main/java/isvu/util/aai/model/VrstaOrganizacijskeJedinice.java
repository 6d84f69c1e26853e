package isvu.util.aai.model;

/**
 * Model vrste organizacijske jedinice. Organizacijska jedinica ga samo nosi;
 * AAI imenik ga ne čita niti ne zapisuje.
 */
public class VrstaOrganizacijskeJedinice {

}
