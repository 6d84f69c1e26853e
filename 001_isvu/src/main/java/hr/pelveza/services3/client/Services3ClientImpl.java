package hr.pelveza.services3.client;

import hr.fer.zpm.common.CustomException;

import isvu.util.service.AdUser;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * Pristup REST servisima
 *
 *
 */
public class Services3ClientImpl implements Services3Client {

    /**
     * Connection settings fixed at construction and read on every call, both for the credential
     * scope and for the base URL.
     */
    private final String hostname;
    private final Integer port;
    private final String scheme;
    private final String applicationName;


    /**
     * Rejects null or empty text values and a null port; the port's numeric range is not checked,
     * so any Integer is accepted.
     */
    public Services3ClientImpl(String hostname, Integer port, String scheme, String applicationName) {
        if (hostname == null || hostname.isEmpty() || port == null || scheme == null || scheme.isEmpty() || applicationName == null || applicationName.isEmpty()) {
            throw new IllegalArgumentException("Moraju biti zadani svi parametri: hostname (" + hostname + "), port (" + port + "), scheme (" + scheme + ") i applicationName (" + applicationName + ").");
        }
        this.hostname = hostname;
        this.port = port;
        this.scheme = scheme;
        this.applicationName = applicationName;
    }

    @Override
    public void addUser(AdUser adUser, String adminUsername, String adminPassword) throws CustomException {
        // Clears the password on the caller's own object before marshalling, so the XML carries no
        // password and the AdUser stays without one afterwards; addUserWithPassword differs only
        // by skipping this step.
        adUser.setPassword(null);
        try {
            // Marshalling runs first, so a JAXB failure ends the call before any HTTP client is
            // built.
            StringWriter sw = marshallObject(adUser, AdUser.class);

            HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(adminUsername, adminPassword);
            RestTemplate restTemplate = new RestTemplate(commons);
            HttpEntity<?> requestEntity = kreirajRequestEntityZaPutIliPost(sw.toString(), "text/xml");
            // RestTemplate's default error handler turns 4xx and 5xx replies into
            // HttpStatusCodeException subclasses, caught below; connection failures raise
            // ResourceAccessException instead and pass through unwrapped.
            restTemplate.exchange(getUrl() + "user", HttpMethod.POST, requestEntity, HttpStatus.class);
        } catch (PropertyException e) {
            obradiPogresku(e.getMessage(), e);
        } catch (JAXBException e) {
            obradiPogresku(e.getMessage(), e);
        } catch (HttpStatusCodeException e) {
            obradiPogresku(e.getMessage(), e);
        }
    }

    @Override
    public void addUserWithPassword(AdUser adUser, String adminUsername, String adminPassword) throws CustomException {
        try {
            StringWriter sw = marshallObject(adUser, AdUser.class);

            HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(adminUsername, adminPassword);
            RestTemplate restTemplate = new RestTemplate(commons);
            HttpEntity<?> requestEntity = kreirajRequestEntityZaPutIliPost(sw.toString(), "text/xml");
            restTemplate.exchange(getUrl() + "user", HttpMethod.POST, requestEntity, HttpStatus.class);
        } catch (PropertyException e) {
            obradiPogresku(e.getMessage(), e);
        } catch (JAXBException e) {
            obradiPogresku(e.getMessage(), e);
        } catch (HttpStatusCodeException e) {
            obradiPogresku(e.getMessage(), e);
        }
    }

    @Override
    public void validatePassword(String username, String password) throws CustomException {
        try {
            // Logs in with the user's own name and password, so a rejected password shows up as an
            // HTTP error status and becomes a CustomException; a normal return means the check
            // passed.
            HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(username, password);
            RestTemplate restTemplate = new RestTemplate(commons);
            HttpEntity<?> requestEntity = kreirajRequestEntity(MediaType.ALL_VALUE);
            // The username is joined into the path as given, e.g. "ana" gives
            // ".../user/ana/password"; the trailing null fills the URI-variables varargs, which
            // this URL has no placeholders for.
            restTemplate.exchange(getUrl() + "user/" + username + "/password", HttpMethod.GET, requestEntity, String.class,
                    (Object) null);
        } catch (HttpStatusCodeException e) {
            obradiPogresku(e.getMessage(), e);
        }
    }

    @Override
    public void resetPassword(String username, String adminUsername, String adminPassword) throws CustomException {
        try {
            // Authenticates with the second and third arguments, not with the account whose
            // password is reset.
            HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(adminUsername, adminPassword);
            RestTemplate restTemplate = new RestTemplate(commons);
            // DELETE with no body on the password resource; delete() returns nothing, so only an
            // error status signals failure.
            restTemplate.delete(getUrl() + "user/" + username + "/password");
        } catch (HttpStatusCodeException e) {
            obradiPogresku(e.getMessage(), e);
        }
    }

    @Override
    public void resetPasswordTo(String username, String password, String adminUsername, String adminPassword) throws CustomException {
        try {
            HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(adminUsername, adminPassword);
            RestTemplate restTemplate = new RestTemplate(commons);
            // The new password travels as the text/plain request body of the PUT.
            HttpEntity<?> requestEntity = kreirajRequestEntityZaPutIliPost(password, MediaType.TEXT_PLAIN_VALUE);
            restTemplate.exchange(getUrl() + "user/" + username + "/password", HttpMethod.PUT, requestEntity, String.class);
        } catch (HttpStatusCodeException e) {
            obradiPogresku(e.getMessage(), e);
        }
    }

    @Override
    public void changePassword(String username, String password, String newPassword) throws CustomException {
        try {
            // Authenticates with the current password, so the change only reaches the server once
            // the old password is accepted.
            HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(username, password);
            RestTemplate restTemplate = new RestTemplate(commons);
            HttpEntity<?> requestEntity = kreirajRequestEntityZaPutIliPost(newPassword, MediaType.TEXT_PLAIN_VALUE);
            restTemplate.put(getUrl() + "user/" + username + "/password", requestEntity);
        } catch (HttpStatusCodeException e) {
            obradiPogresku(e.getMessage(), e);
        }
    }

    /**
     * A fresh credentials provider and client on every call; the AuthScope limits the credentials
     * to the configured hostname and port.
     */
    protected HttpComponentsClientHttpRequestFactory kreirajHttpComponentsClientRequestFactory(String korisnickoIme, String lozinka) {
        CredentialsProvider credsProvider = new BasicCredentialsProvider();
        HttpHost targetHost = new HttpHost(hostname, port, scheme);
        credsProvider.setCredentials(new AuthScope(targetHost.getHostName(), targetHost.getPort()), new UsernamePasswordCredentials(korisnickoIme, lozinka));
        CloseableHttpClient httpclient = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();
        return new HttpComponentsClientHttpRequestFactory(httpclient);
    }

    protected HttpEntity<?> kreirajRequestEntity(String mediaType) {
        HttpHeaders requestHeaders = new HttpHeaders();
        requestHeaders.set("Accept", mediaType + "; charset=utf-8");
        return new HttpEntity<>(requestHeaders);
    }

    protected HttpEntity<?> kreirajRequestEntityZaPutIliPost(String sadrzajZaPost, String mediaType) {
        HttpHeaders requestHeaders = new HttpHeaders();
        // E.g. "text/xml" becomes "text/xml; charset=utf-8"; a malformed mediaType makes
        // parseMediaType throw InvalidMediaTypeException before any request.
        requestHeaders.setContentType(MediaType.parseMediaType(mediaType + "; charset=utf-8"));
        return new HttpEntity<>(sadrzajZaPost, requestHeaders);
    }

    /**
     * Generic GET of base URL plus resurs with the given Accept type, returning the whole response
     * with its String body.
     */
    protected ResponseEntity<String> obaviZahtjev(String username, String password, String type, String resurs) {
        HttpComponentsClientHttpRequestFactory commons = kreirajHttpComponentsClientRequestFactory(username, password);
        RestTemplate restTemplate = new RestTemplate(commons);
        HttpEntity<?> requestEntity = kreirajRequestEntity(type);

        return restTemplate.exchange(getUrl() + resurs, HttpMethod.GET, requestEntity, String.class,
                (Object) null);
    }

    /**
     * Builds a new JAXBContext for klasa on each call; formatted output adds line breaks and
     * indentation to the XML.
     */
    protected StringWriter marshallObject(Object object, Class<?> klasa) throws JAXBException, PropertyException {
        JAXBContext jaxbContext = JAXBContext.newInstance(klasa);
        Marshaller m = jaxbContext.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        StringWriter sw = new StringWriter();
        m.marshal(object, sw);
        return sw;
    }

    /**
     * Never returns normally. The callers pass e.getMessage() as poruka, so the text repeats it,
     * e.g. "404 Not Found:\n404 Not Found".
     */
    private void obradiPogresku(String poruka, Exception e) throws CustomException {
        CustomException custom = new CustomException(poruka + ":\n" + e.getMessage());
        custom.setNextException(e);

        throw custom;
    }

    private String getUrl() {
        StringBuilder sb = new StringBuilder(scheme);
        sb.append("://");
        sb.append(hostname);
        sb.append(":");
        sb.append(port);
        sb.append("/");
        sb.append(applicationName);
        sb.append("/");

        return sb.toString();
    }

}
