<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML shema ustrojstvenih jedinica (dokument iz OrgJedXmlReport): jedinica s podređenim jedinicama. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/shemaOrgJed">
		<html>
			<head>
				<title>Shema ustrojstvenih jedinica</title>
			</head>
			<body>
				<h2>Shema ustrojstvenih jedinica</h2>
				<ul>
					<xsl:apply-templates select="orgJed"/>
				</ul>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="orgJed">
		<li>
			<b><xsl:value-of select="nazOrgJed"/></b>
			<xsl:if test="@kratOrgJed != ''"> (<xsl:value-of select="@kratOrgJed"/>)</xsl:if>
			<xsl:if test="ulicaBr != ''"><br/><xsl:value-of select="ulicaBr"/>, <xsl:value-of select="postOzn"/></xsl:if>
			<xsl:if test="telOrgJed != ''"><br/>tel. <xsl:value-of select="telOrgJed"/></xsl:if>
			<xsl:if test="faksOrgJed != ''"><br/>faks <xsl:value-of select="faksOrgJed"/></xsl:if>
			<xsl:if test="emailOrgJed != ''"><br/><a href="mailto:{emailOrgJed}"><xsl:value-of select="emailOrgJed"/></a></xsl:if>
			<xsl:if test="urlOrgJed != ''"><br/><a href="{urlOrgJed}"><xsl:value-of select="urlOrgJed"/></a></xsl:if>
			<xsl:if test="orgJed">
				<ul>
					<xsl:apply-templates select="orgJed"/>
				</ul>
			</xsl:if>
		</li>
	</xsl:template>
</xsl:stylesheet>
