<%@ page contentType="text/html; charset=UTF-8" deferredSyntaxAllowedAsLiteral="true" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="urn:parts:jsp" prefix="p" %>
<f:view>
<html>
<head><title>012 Map</title></head>
<body>
<h1>Map elements</h1>
<h:form id="map">
    <p:gControl id="control" name="GLargeMapControl" position="#{tagsBean.choice}"/>
    <p:gDirection id="direction" from="Calgary" to="#{tagsBean.text}" locale="en" locateAddress="true" textualDivId="route"/>
    <p:gLatLngs id="points" value="#{tagsBean.items}">
        <p:gLatLng id="point" latitude="51.05" longitude="-114.07"/>
    </p:gLatLngs>
    <p:gMarker id="marker" latitude="#{tagsBean.checked}" longitude="-114.07" draggable="true"/>
</h:form>
</body>
</html>
</f:view>
