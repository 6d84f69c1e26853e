/*
 * Calls the AOSI FWS web service by hand and prints what comes back. main runs only testHLSRealm,
 * which creates a service locator, gets the port, prints the endpoint address and calls HLSRealm
 * with a realm string. testHLSID follows the same steps through HLSID with a numeric realm. The
 * port returns results through JAX-RPC IntHolder and ByteArrayHolder objects that are created
 * before the call and whose value fields it fills. They are printed after the try block, whether
 * or not the call succeeded.
 */
package isvu.util.aai.fws.test;

import isvu.util.aai.fws.AOSIFWSServiceLocator;
import isvu.util.aai.fws.AOSIFWSServicePortType;

import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

public class FwsTest {

	public static void main(String[] args) {
		testHLSRealm();
	}
	private static void testHLSID() {
		 
		System.out.println("Pocetak");
		int realm = 36;
		IntHolder code = new IntHolder();
		IntHolder aosi_status = new IntHolder();
		ByteArrayHolder wsdl = new ByteArrayHolder();
		ByteArrayHolder aosi_service = new ByteArrayHolder();
		ByteArrayHolder base_dn = new ByteArrayHolder();
		ByteArrayHolder error = new ByteArrayHolder();
		ByteArrayHolder last_checked = new ByteArrayHolder();
		ByteArrayHolder realm2 = new ByteArrayHolder();
		try {
			AOSIFWSServiceLocator loc = new AOSIFWSServiceLocator();
	            
			AOSIFWSServicePortType port = loc.getAOSIFWSServicePort();
	            
			System.out.println("AOSIFWSServicePort_address = " + loc.getAOSIFWSServicePortAddress());
			// HLSID takes one more output holder than HLSRealm, realm2, so every result, realm
			// included, comes back through a holder.
			port.HLSID(realm, wsdl, aosi_service, aosi_status, base_dn, code, error, last_checked, realm2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The prints sit outside the try, so after a caught exception they show the holders'
		// initial values. Byte arrays are decoded with the platform default charset.
		System.out.println(realm);
		System.out.println(code.value);
		System.out.println(new String(error.value));
		System.out.println(new String(last_checked.value));	        
		System.out.println(aosi_status.value);
		System.out.println(new String(wsdl.value));
		System.out.println(new String(aosi_service.value));
		System.out.println(new String(base_dn.value));
		System.out.println(new String(realm2.value));

		System.out.println("Kraj");
	}

	private static void testHLSRealm() {
		System.out.println("Pocetak");

		// POZIV !!!!
		String realm = "institucija.example";
		IntHolder code = new IntHolder();
		IntHolder aosi_status = new IntHolder();
		ByteArrayHolder wsdl = new ByteArrayHolder();
		ByteArrayHolder aosi_service = new ByteArrayHolder();
		ByteArrayHolder base_dn = new ByteArrayHolder();
		ByteArrayHolder error = new ByteArrayHolder();
		ByteArrayHolder last_checked = new ByteArrayHolder();

		// nema zahtjeva za ovo...
		ByteArrayHolder realm2 = new ByteArrayHolder();

		try {
			AOSIFWSServiceLocator loc = new AOSIFWSServiceLocator();            
			AOSIFWSServicePortType port = loc.getAOSIFWSServicePort();
			System.out.println("AOSIFWSServicePort_address=" + loc.getAOSIFWSServicePortAddress());
			
			// realm2 is not passed here, so after this call it still holds whatever
			// ByteArrayHolder's no-argument constructor set.
			port.HLSRealm(realm, wsdl, aosi_service, aosi_status, base_dn, code, error, last_checked);
		   
		} catch (Exception e) {
			
			e.printStackTrace();
 
		}

		// print
		System.out.println("realm = " + realm);
		System.out.println("code = " + code.value);
		System.out.println("error = " + new String(error.value));
		System.out.println("last_checked = " + new String(last_checked.value));
		System.out.println("aosi_status = " + aosi_status.value);
		System.out.println("wsdl = " + new String(wsdl.value));
		System.out.println("aosi_service = " + new String(aosi_service.value));
		System.out.println("base_dn = " + new String(base_dn.value));
		// A JAX-RPC holder built with no argument leaves value null, so this branch avoids
		// building a String from null for realm2. The other byte-array prints rely on the call
		// having filled their holders.
		if (realm2.value != null) {
			System.out.println("realm2 = " + new String(realm2.value));
		} else {
			System.out.println("realm2 = " + realm2.value);
		}
		System.out.println("Kraj");

	}
}
